/*
 * Draws one organization option row. The name sits in a horizontally scrollable platform TextView
 * and is passed through spanText with the current search text. A trailing icon appears only for
 * the selected organization, and selection turns both the text and the icon blue.
 */
package com.fr.garmero.ui.activity.screen

import android.graphics.Color as AndroidColor
import android.util.TypedValue
import android.widget.TextView

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView

import com.fr.garmero.R
import com.fr.garmero.data.bean.Organization
import com.fr.garmero.util.spanText

class OrganizationOptionRow(
    private val organization: Organization,
    private val organizationStr: State<String?>
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Remembered so the scroll offset of a long name survives recomposition.
            val scrollState = rememberScrollState()
            // weight(1f) gives the text whatever width the optional icon leaves, and the
            // horizontal scroll lets a one-line name longer than that width be scrolled.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .horizontalScroll(scrollState),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // factory builds the TextView once, while update runs after creation and on later
                // recompositions. Repeating the color choice and spanText there lets a changed
                // organizationStr or selection state reach the existing view.
                AndroidView(
                    factory = {
                        TextView(it).apply {
                            // Line count and text size never change, so they are set only when the
                            // view is created.
                            maxLines = 1
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                            setTextColor(
                                if (organization.isSelected) {
                                    AndroidColor.parseColor("#FF2C68FF")
                                } else {
                                    AndroidColor.parseColor("#FF333333")
                                }
                            )
                            spanText(
                                organizationStr.value,
                                organization.name,
                                R.color.color_FF4400
                            )
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    update = { textView ->
                        textView.setTextColor(
                            if (organization.isSelected) {
                                AndroidColor.parseColor("#FF2C68FF")
                            } else {
                                AndroidColor.parseColor("#FF333333")
                            }
                        )
                        textView.spanText(
                            organizationStr.value,
                            organization.name,
                            R.color.color_FF4400
                        )
                    }
                )
            }

            // SpaceBetween on the outer row keeps the icon at the end; unselected rows have no
            // icon, so the text row takes the full width.
            if (organization.isSelected) {
                Icon(
                    painter = painterResource(id = R.mipmap.ic_filter_right),
                    contentDescription = "",
                    tint = Color(0xFF2C68FF)
                )
            }
        }
    }
}
