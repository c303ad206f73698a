/*
 * Animates the list back to the first item at zero offset, suspending until the scroll ends.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.lazy.LazyListState

// lazyListState自动滚动到指定位置
internal suspend fun scrollList(lazyListState: LazyListState){
        lazyListState.animateScrollToItem(0,0)
}
