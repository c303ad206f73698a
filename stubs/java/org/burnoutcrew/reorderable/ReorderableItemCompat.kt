// Stand-in for ReorderableItem of the reorderable library (org.burnoutcrew.composereorderable): the served
// reorderable-jvm 0.9.6's ReorderableItem fails at run time on this Compose version (NoSuchMethodError
// LazyItemScope.animateItemPlacement$default). The rest of that jar is used as served. Calls resolve here
// because this overload is more specific (ReorderableLazyListState, no default arguments).
package org.burnoutcrew.reorderable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex

@Composable
fun LazyItemScope.ReorderableItem(
    state: ReorderableLazyListState,
    key: Any?,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit
) {
    val isDragging = key == state.draggingItemKey
    val modifier = if (isDragging) {
        Modifier.zIndex(1f).graphicsLayer {
            if (state.isVerticalScroll) translationY = state.draggingItemTop else translationX = state.draggingItemLeft
        }
    } else {
        Modifier
    }
    Box(modifier) { content(isDragging) }
}
