/*
 * Composable placeholder for an empty list, drawn as fixed grey 14sp text that takes the full
 * width and the leftover height of its parent Column.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal class EmptyDataText(private val scope: ColumnScope) {
    @Composable
    operator fun invoke() {
        // weight is only defined inside ColumnScope, so the scope passed to the constructor is
        // needed for the text to claim the Column's remaining space.
        with(scope) {
            Text(
                text = "暂无数据",
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                color = Color(0xFF333333),
                fontSize = 14.sp
            )
        }
    }
}
