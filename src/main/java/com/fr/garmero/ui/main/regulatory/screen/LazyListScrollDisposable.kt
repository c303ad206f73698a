/*
 * Logs the list's first visible item index when the owning disposable effect is disposed.
 */
package com.fr.garmero.ui.main.regulatory.screen

import android.util.Log

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult

class LazyListScrollDisposable(
    private val lazyListState: LazyListState,
) : DisposableEffectResult {
    override fun dispose() {
        // An empty visible item list means nothing is laid out, so nothing is logged.
        lazyListState.layoutInfo.visibleItemsInfo.takeIf { it.isNotEmpty() }?.let {
            val currentFirstVisibleItemIndex: Int = lazyListState.firstVisibleItemIndex

            Log.d("TagDetailScreen", "stop scroll")
            Log.d("TagDetailScreen", "currentFirstVisibleItemIndex $currentFirstVisibleItemIndex")
        }
    }
}
