/*
 * Shows the result count and the distinct case count above the list, both read from the first
 * loaded row. Either value falls back to "0" when no rows are loaded or a nested value is null.
 */
package com.fr.garmero.ui.activity.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import com.fr.garmero.data.bean.RegulatoryPointRespBean

@Composable
fun LazyItemScope.PointContentScreenItem14(
    items: LazyPagingItems<RegulatoryPointRespBean.Row>
) {
    SearchResultDesLayout(
        total = if (items.itemCount > 0) items[0]?.total?.toString() ?: "0" else "0",
        distinctCasusNum = if (items.itemCount > 0) items[0]?.aggregations?.totalCasusNum?.distinctCasusNum?.value?.toString() ?: "0" else "0"
    )
}
