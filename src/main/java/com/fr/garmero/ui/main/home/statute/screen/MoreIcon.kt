/*
 * Shows the ic_more mipmap as an image, with "more" as its content description.
 */
package com.fr.garmero.ui.main.home.statute.screen

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.fr.garmero.R

@Composable
fun MoreIcon() {

    Image(
        painter = painterResource(id = R.mipmap.ic_more)
        , contentDescription = "more"
    )
}
