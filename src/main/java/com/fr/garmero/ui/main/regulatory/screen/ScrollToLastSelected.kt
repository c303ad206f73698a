/*
 * Suspends while animating a lazy list to the item at the index equal to the selection count, for
 * example index 3 for three selections.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.fr.garmero.data.bean.Organization

suspend fun scrollToLastSelected(
    lazyListState: LazyListState,
    selectedOptions: SnapshotStateList<Organization>
) {
    val lastIndex = selectedOptions.size
    lazyListState.animateScrollToItem(lastIndex)
}
