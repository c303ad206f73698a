/*
 * Disposal callback for a lazy list that logs the first visible index when the effect leaves
 * composition.
 */
package com.fr.garmero.ui.activity.screen

import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult

class PointTabScrollStopEffect(
    private val lazyListState: LazyListState
)  : DisposableEffectResult {
    override fun dispose() {
        val visibleItemsInfo = lazyListState.layoutInfo.visibleItemsInfo
        // Nothing is logged when no items are laid out; if items 5 to 9 are visible, it logs
        // "currentFirstVisibleItemIndex 5".
        if (!visibleItemsInfo.isNullOrEmpty()) {
            Log.d("TagDetailScreen", "stop scroll")
            val currentFirstVisibleItemIndex = lazyListState.firstVisibleItemIndex
            Log.d("TagDetailScreen", "currentFirstVisibleItemIndex $currentFirstVisibleItemIndex")
        }
    }
}
