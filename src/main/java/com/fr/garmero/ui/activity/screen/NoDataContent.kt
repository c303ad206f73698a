/*
 * Shows a fixed grey placeholder message that fills the remaining height of a caller's column when
 * there is nothing to list.
 */
package com.fr.garmero.ui.activity.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Keeps the column scope because weight is only available inside a ColumnScope.
 */
class NoDataContent(private val columnScope: ColumnScope) {
    @Composable
    operator fun invoke() {
        Text(
            text = "暂无数据",
            modifier = columnScope.run { Modifier.fillMaxWidth().weight(1f) },
            color = Color(0xFF333333),
            fontSize = 14.sp,
        )
    }
}
