/*
 * Runs when its DisposableEffect leaves composition or restarts, and only logs the list's first
 * visible item index. It skips the log when nothing is laid out and changes no scroll state.
 */
package com.fr.garmero.ui.main.regulatory.screen

import android.util.Log

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult

private class ExposedDropdownScrollDisposable(
    private val lazyListState: LazyListState
) : DisposableEffectResult {
    override fun dispose() {
        val layoutInfo = lazyListState.layoutInfo
        if (layoutInfo.visibleItemsInfo.isNotEmpty()) {
            Log.d("TagDetailScreen", "stop scroll")
            val currentFirstVisibleItemIndex = lazyListState.firstVisibleItemIndex
            Log.d("TagDetailScreen", "currentFirstVisibleItemIndex $currentFirstVisibleItemIndex")
        }
    }

}
