/*
 * Animates the live course list to item index 3 with zero offset, and must be called from a
 * coroutine.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollLiveCourseToItem(
    liveCourseState: LazyListState
) {
    liveCourseState.animateScrollToItem(
        index = 3,
        scrollOffset = 0
    )
}
