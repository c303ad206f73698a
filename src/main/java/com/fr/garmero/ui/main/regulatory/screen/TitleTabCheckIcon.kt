/*
 * Draws the check image beside a project entry. It is 16 dp when the project is checked and zero
 * size otherwise.
 */
package com.fr.garmero.ui.main.regulatory.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.fr.garmero.R
import com.fr.garmero.data.bean.RegulatoryPointProjectDataBean

@Composable
internal fun TitleTabCheckIcon(item: RegulatoryPointProjectDataBean) {
    Image(
        painter = painterResource(R.mipmap.icon_check_selected),
        contentDescription = "",
        modifier = Modifier.size(
            if (item.isChecked) {
                16.dp
            } else {
                // The image stays in composition at zero size rather than being removed.
                0.dp
            }
        ),
    )
}
