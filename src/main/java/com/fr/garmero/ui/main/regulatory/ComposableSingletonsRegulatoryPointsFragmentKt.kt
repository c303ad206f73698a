/*
 * Holds two identical composable label lambdas, each drawing one centred 12sp text in the same
 * color; both are var fields, so reassigning one changes only that field's later uses.
 */
package com.fr.garmero.ui.main.regulatory

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

// Label content shared by the dismiss text buttons of the regulatory points screen
internal object ComposableSingletonsRegulatoryPointsFragmentKt {

    /**
     * The color literal is ARGB, so the leading FF byte makes the text fully opaque.
     */
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        androidx.compose.material.Text(
            text = "我知道了",
            fontSize = 12.sp,
            color = Color(0xFF1F66FF),
            textAlign = TextAlign.Center
        )
    }

    /**
     * Same content as lambda_1 but a separate instance, so editing either leaves the other
     * unchanged.
     */
    internal var lambda_2: @Composable RowScope.() -> Unit = {
        androidx.compose.material.Text(
            text = "我知道了",
            fontSize = 12.sp,
            color = Color(0xFF1F66FF),
            textAlign = TextAlign.Center
        )
    }
}
