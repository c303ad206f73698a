/*
 * Holds one reusable composable lambda for the unit screen: a close icon from ic_input_close with
 * a fixed grey tint, kept in an object so one instance is shared.
 */
package com.fr.garmero.ui.activity.screen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.fr.garmero.R

// Shared stateless composable lambdas used by the unit screen.
object `ComposableSingletons$UnitScreenKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.mipmap.ic_input_close),
            contentDescription = "",
            tint = Color(0xFF9DA7B7),
        )
    }
}
