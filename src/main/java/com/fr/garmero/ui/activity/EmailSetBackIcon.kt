/*
 * A composable lambda that draws the ic_back_black mipmap as an Image at its intrinsic size.
 * EmailSetActivityComposables.backIcon refers to it.
 */
package com.fr.garmero.ui.activity

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.fr.garmero.R

internal val EmailSetBackIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.mipmap.ic_back_black),
        contentDescription = ""
    )
}
