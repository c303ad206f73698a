/*
 * Renders one result row at the given index and forwards detail taps through goDetailAction. When
 * the paging item at that index is still null, nothing is drawn.
 */
package com.fr.garmero.ui.activity.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import com.fr.garmero.data.bean.RegulatoryPointRespBean

@Composable
fun LazyItemScope.PointContentScreenItem17(
    index: Int,
    items: LazyPagingItems<RegulatoryPointRespBean.Row>,
    goDetailAction: (Int) -> Unit
) {
    items[index]?.let { item ->
        ItemPunishmentPointResultLayout(
            index,
            item,
            goDetailAction = goDetailAction
        )
    }


}
