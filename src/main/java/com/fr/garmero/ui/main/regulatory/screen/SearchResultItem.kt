/*
 * Renders the paging row at the given index and forwards clicks to onItemClick, skipping the
 * callback when that row is null, as for a placeholder not yet loaded.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import com.fr.garmero.data.bean.RegulatoryPointRespBean

class SearchResultItem(
    private val items: LazyPagingItems<RegulatoryPointRespBean.Row>,
    private val onItemClick: (RegulatoryPointRespBean.Row) -> Unit
) {
    @Composable
    fun LazyItemScope.Render(index: Int) {

        ItemSearchResultLayout(items[index]) { it?.let(onItemClick) }
    }
}
