/*
 * Acts as a Compose disposable-effect result that, on disposal, writes the list's current first
 * visible item index to the debug log.
 */
package com.fr.garmero.ui.main.regulatory.screen

import android.util.Log

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult

/**
 * 释放时记录列表首个可见项位置
 */
class LazyListDisposeEffect(private val lazyListState: LazyListState) :
    DisposableEffectResult {
    override fun dispose() {
        // Logs nothing when the last layout showed no items.
        if (lazyListState.layoutInfo.visibleItemsInfo.isNotEmpty()) {
            Log.d("TagDetailScreen", "stop scroll")
            Log.d("TagDetailScreen", "currentFirstVisibleItemIndex " + lazyListState.firstVisibleItemIndex)
        }
    }

}
