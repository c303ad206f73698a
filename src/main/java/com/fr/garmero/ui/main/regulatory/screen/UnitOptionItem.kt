/*
 * Renders one chip for an added unit, showing its name and a close icon. Tapping the icon undoes
 * that selection across shared state. It clears the matching option's selected flag, drops the
 * entry from the view model's added units and bumps the view model counter. It then decrements the
 * local unit counter, mirrors it into selectCount, and refetches organizations once nothing stays
 * selected.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elvishew.xlog.XLog
import com.fr.garmero.R
import com.fr.garmero.data.bean.Organization
import com.fr.garmero.viewmodel.UnitSearchViewModel

/**
 * 机构选项
 *
 * @param model          UnitSearchViewModel
 * @param selectedOptions 已经勾选的数据
 * @param options        机构选项数据
 * @param unitCounter    已经选择的单位计数器
 */
@Composable
private fun LazyItemScope.UnitOptionItem(
    index: Int,
    model: UnitSearchViewModel,
    selectedOptions: SnapshotStateList<Organization>,
    options: State<List<Organization>?>,
    unitCounter: MutableIntState,
) {
    Row(
        modifier = Modifier
            .padding(4.dp)
            .fillMaxHeight()
            .clip(shape = RoundedCornerShape(2.dp))
            .background(color = Color(0xFFDDE3EE))
            .padding(horizontal = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shows an empty name when addUnit is null or holds null at this index. The null guards
        // cover only a null list or element, not an index outside the list.
        Text(
            text = model.addUnit.value?.get(index)?.name ?: "",
            color = Color(0xFF000000),
            fontSize = 14.sp
        )
        Icon(
            painter = painterResource(R.mipmap.ic_close_x),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 5.dp)
                .clickable {
                    try {
                        XLog.e("index")
                        XLog.e(index)
                        XLog.e("selectedOptions")
                        XLog.e(selectedOptions)
                        // Unselects the option with the same name only when exactly one option has
                        // that name. With zero or several matches, singleOrNull yields null and no
                        // flag changes.
                        options.value?.filter { it.name == model.addUnit.value?.get(index)?.name }
                            ?.singleOrNull()?.isSelected = false
                        // Replaces the list with a copy that lacks the tapped position, so [A, B,
                        // C] at index 1 becomes [A, C].
                        model.addUnit.value = model.addUnit.value?.filterIndexed { i, _ -> i != index }
                        // 刷新
                        model.incrementCounter()
                        // The counter and selectCount move together, so 3 selected units become 2.
                        // Removing the last one leaves 0, which triggers the refetch below.
                        unitCounter.intValue -= 1
                        model.selectCount.value = unitCounter.intValue
                        if (unitCounter.intValue < 1) {
                            // An empty query reloads the organization options once no unit remains
                            // selected.
                            model.searchOrganization("")
                            // 重新拉取数据
                        }
                    } catch (e: Exception) {
                        // Any failure in the removal steps is logged, and the steps that ran
                        // before it stay applied.
                        XLog.e(e)
                    }
                },
        )
    }
}
