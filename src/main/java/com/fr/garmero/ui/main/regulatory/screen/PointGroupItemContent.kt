/*
 * Draws one group tab button for each lazy list index. It looks up the group in items and
 * highlights it when its name equals the selected tag. On click, it hands the view model and the
 * group to onSelectedGroup through SelectGroupAction.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fr.garmero.data.bean.RegulatoryPointTabDataBean
import com.fr.garmero.ui.main.regulatory.RegulatoryPointViewModel

private class PointGroupItemContent (
    private val items: List<RegulatoryPointTabDataBean.RegulatoryPointGroupsTabData>,
    private val selectedTagState: State<String>,
    private val mViewModel: RegulatoryPointViewModel,
    private val onSelectedGroup: (
        mViewModel: RegulatoryPointViewModel,
        it: RegulatoryPointTabDataBean.RegulatoryPointGroupsTabData) -> Unit,
){
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // items[index] throws when the index is out of range, so the lazy list's item count must
        // match items.size.
        val it = items[index]
        TextButton(
            onClick = SelectGroupAction(mViewModel,it,onSelectedGroup),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.textButtonColors(
                containerColor = if (selectedTagState.value == it.groupName) Color(0xFF0137AB) else Color.White,
                contentColor = if (selectedTagState.value == it.groupName) Color.White else Color(
                    0xE0000000
                ),
            ),
        ) { GroupTabLabel(it) }
    }
}
