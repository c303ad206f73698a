package com.fr.garmero.ui.activity.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The app's Compose theme: the Material 3 defaults around the screen's content.
 */
@Composable
fun GarmeRoTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
