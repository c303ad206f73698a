/*
 * Draws one selected-unit chip in a lazy list: the name of the unit at the given index of the view
 * model's addUnit list, plus a close icon. Tapping the icon clears isSelected on the matching
 * entry in options, removes the chip's entry from addUnit and lowers the shared unitCounter, which
 * is then copied into selectCount. When the count drops below one, the organization list is
 * queried again with an empty string, through the dynamic query for the current tab when
 * fromSource is 1 and through the plain search otherwise.
 */
package com.fr.garmero.ui.activity.screen

import android.annotation.SuppressLint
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
import com.fr.garmero.data.bean.DynamicClassConfigBean
import com.fr.garmero.data.bean.Organization
import com.fr.garmero.viewmodel.UnitSearchViewModel
import kotlin.jvm.internal.Ref

//机构下拉列表Item
/**
 * 单位选项UI
 * 它反映了显示和取消选择单位的逻辑。
 */
@SuppressLint("CheckResult", "UnrememberedMutableState")
internal class UnitOptionItem(
    private val unitSearchViewModel: UnitSearchViewModel?,
    private val selectedOptions: SnapshotStateList<Organization>,
    private val options: State<List<Organization>?>,
    private val fromSource: Int,
    private val dynamicSelectedTab: Ref.ObjectRef<State<DynamicClassConfigBean.DynamicClassConfigBeanItem>>,
    private val unitCounter: MutableIntState
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Called once per chip with that chip's position in addUnit. The same index is used both for
     * the label and for the removal, so it must fall within that list.
     */
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val unitSearchViewModel1 = unitSearchViewModel
        val selectedOptions1 = selectedOptions
        val options1 = options
        val fromSource1 = fromSource
        val dynamicSelectedTab1 = dynamicSelectedTab
        val unitCounter1 = unitCounter
        Row(
            modifier = Modifier
                .padding(4.dp)
                .fillMaxHeight()
                .clip(shape = RoundedCornerShape(2.dp))
                .background(color = Color(0xFFDDE3EE))
                .padding(horizontal = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null view model, list or name gives an empty label.
            Text(
                text = unitSearchViewModel1?.addUnit?.value?.get(index)?.name ?: "",
                color = Color.Black,
                fontSize = 14.sp,
            )
            Icon(
                painter = painterResource(id = R.mipmap.ic_close_x),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 5.dp)
                    .clickable {
                        try {
                            XLog.e("index");
                            XLog.e(index);
                            XLog.e("selectedOptions");
                            XLog.e(selectedOptions1);

                            // 仅当恰好有一个同名单位时才取消其选中状态
                            val options2 = options1.value?.singleOrNull { it.name == unitSearchViewModel1?.addUnit?.value?.get(index)?.name }
                            // singleOrNull gives null when no option, or more than one option, has
                            // this name, so in those cases nothing is deselected. The name is read
                            // at index before removeAt below; reading it after the removal would
                            // match the next unit instead.
                            options2?.isSelected = false
                            (unitSearchViewModel1?.addUnit?.value as? MutableList)?.removeAt(index)
                            unitSearchViewModel1?.incrementCounter()

                            // unitCounter is shared with the caller and copied into selectCount,
                            // so both hold the same value after each removal. For example, 3
                            // becomes 2 and nothing is reloaded, while 1 becomes 0 and triggers
                            // the query below.
                            unitCounter1.intValue -= 1
                            unitSearchViewModel1?.selectCount?.value = unitCounter1.intValue

                            if (unitCounter1.intValue < 1) {
                                // When fromSource is 1, the dynamic query is filtered by the
                                // selected tab's non-null type list; any other value uses the
                                // plain organization search.
                                if (fromSource1 != 1) {
                                    unitSearchViewModel1?.searchOrganization("")
                                } else {
                                    unitSearchViewModel1?.queryDynamicOrganization(
                                        "",
                                        dynamicSelectedTab1.element?.value?.typeList?.filterNotNull()
                                    )
                                }
                            }

                        } catch (e: Exception) {
                            // An exception anywhere in the handler, such as an index outside
                            // addUnit, is logged, and the steps after it are skipped.
                            XLog.e(e);
                        }
                    }
            )



        }
    }

}
