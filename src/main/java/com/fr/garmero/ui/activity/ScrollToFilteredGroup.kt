/*
 * Animates a lazy list so that the first group whose groupName matches filterItem's sits at the
 * top with offset 0.
 */
package com.fr.garmero.ui.activity

import androidx.compose.foundation.lazy.LazyListState

import com.fr.garmero.data.bean.RegulatoryPointTabDataBean

/**
 * 滚动到选择的分组位置
 */
class ScrollToFilteredGroup(
    private var dropList: List<RegulatoryPointTabDataBean.RegulatoryPointGroupsTabData>?,
    private var lazyListState: LazyListState,
    private var filterItem: RegulatoryPointTabDataBean.RegulatoryPointGroupsTabData?
) {
    suspend operator fun invoke() {
        val index = dropList?.indexOfFirst { tabData ->
            tabData.groupName == filterItem?.groupName
        }
        index?.let {
            // Nothing scrolls when dropList is null or no group matches. A null filterItem can
            // match only a null groupName.
            if (it != -1) {
                lazyListState.animateScrollToItem(it, 0)
            }
        }
    }
}
