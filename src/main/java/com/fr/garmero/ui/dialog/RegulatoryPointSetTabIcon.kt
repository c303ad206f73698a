/*
 * Shows the ic_arrow_right mipmap as a Material 3 Icon, with no tint or size set here.
 */
package com.fr.garmero.ui.dialog

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.fr.garmero.R

/**
 * Silences lint for deprecated calls and for the capitalized composable function name.
 */
@Suppress("DEPRECATION","FunctionName")
@Composable
internal fun RegulatoryPointSetTabIcon() {
    Icon(painter = painterResource(id = R.mipmap.ic_arrow_right), contentDescription = "")
}
