/*
 * Draws the arrow image for a level-one row, choosing the up or down bitmap from a shared
 * expansion flag and pinning it to the box's center end.
 */
package com.fr.garmero.ui.main.home.statute.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.fr.garmero.R

/**
 * The BoxScope is kept because align can only be called inside a box scope.
 */
class StatuteClassificationExpandIcon(
    private val expandStatusLevel1: MutableState<Boolean>,
    private val boxScope: BoxScope
) {
    /**
     * Arrow icon at the end of the row, pointing up while the level is expanded.
     */
    @Composable
    operator fun invoke() {
        Image(
            painter = painterResource(id = if (expandStatusLevel1.value) R.mipmap.arrow_top else R.mipmap.arrow_bottom),
            contentDescription = "",
            modifier = with(boxScope) { Modifier.align(Alignment.CenterEnd) }
        )
    }
}
