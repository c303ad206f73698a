/*
 * Scrolls a lazy list so that the clicked filter group sits at its top, finding its position by
 * matching groupName in the drop list.
 */
package com.fr.garmero.ui.main.regulatory

import androidx.compose.foundation.lazy.LazyListState
import com.fr.garmero.data.bean.RegulatoryPointTabDataBean.RegulatoryPointGroupsTabData

class ScrollToFilterItem(
    private val dropList: List<RegulatoryPointGroupsTabData>?,
    private val lazyListState: LazyListState,
    private val filterItem: RegulatoryPointGroupsTabData?
) {
    suspend fun scroll() {
        // A null dropList gives a null index and no match gives -1. A null filterItem matches the
        // first entry whose groupName is null.
        val index = dropList?.indexOfFirst { data: RegulatoryPointGroupsTabData ->
            data.groupName == filterItem?.groupName
        }
        //滚动到当前点击的筛选
        if (index != null && index != -1) {
            // Offset 0 puts the item's top at the start of the viewport. The call suspends until
            // the animation ends.
            lazyListState.animateScrollToItem(index, 0)
        }
    }
}
