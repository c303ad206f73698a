/*
 * Picks the icon for the float button that switches between full and normal view. A shared
 * selected index of 2 shows ic_to_normal and any other value shows ic_to_full, always at 30 dp
 * with one fixed tint.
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

private class FloatButtonFullToggleIcon(
    private val selectedFloatButtonIndex: State<Int>
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Reading selectedFloatButtonIndex.value inside the composable subscribes it to the index,
        // so a change from 1 to 2 recomposes and swaps the drawable.
        val resId = if (selectedFloatButtonIndex.value == 2) {
            R.mipmap.ic_to_normal
        } else {
            R.mipmap.ic_to_full
        }
        Icon(
            painterResource(id = resId),
            "", Modifier.size(30.dp),
            tint = Color(0xFF4E5969)
        )
    }
}
