/*
 * Draws the same list-mode icon as the primary variant: ic_list_normal at 30 dp, highlighted only
 * while the shared index equals 1 and neutral otherwise. It keeps no state and reads only the
 * index.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.fr.garmero.R

private class FloatButtonListIconSecondary(
    private val selectedFloatButtonIndex: State<Int>
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Because selectedFloatButtonIndex.value is read here, changing the index to or from 1
        // recomposes this icon and flips its tint.
        Icon(
            painterResource(
                id = R.mipmap.ic_list_normal
            ),
            "",
            Modifier.size(30.dp),
            tint = if (selectedFloatButtonIndex.value == 1) Color(0xFF1F66FF) else Color(
                0xFF4E5969
            )
        )
    }
}
