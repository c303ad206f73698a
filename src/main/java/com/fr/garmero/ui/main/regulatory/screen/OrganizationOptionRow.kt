/*
 * Draws one organization entry in a selectable list as a white row with the name on the left and a
 * tick icon on the right when the entry is selected. The name is drawn by a classic TextView
 * inside AndroidView, so that spanText can style it using the current search text, the
 * organization name and a color resource. The outer row reads organizationStr, so the row is
 * redrawn when the search text changes. The row is redrawn for a change in isSelected only if
 * something else causes a recomposition.
 */
package com.fr.garmero.ui.main.regulatory.screen

import android.util.TypedValue
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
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

/**
 * Takes the organization to draw and a read-only view of the search text; it writes neither.
 */
internal class OrganizationOptionRow(
    private val selectionOption: Organization,
    private val organizationStr: State<String>
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Horizontal scrolling lets a long single-line name slide sideways rather than being
            // cut off. Its weight(1f) leaves room for the trailing icon.
            val scrollState = rememberScrollState()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .horizontalScroll(scrollState),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The factory runs once, when the TextView is created. The update block runs after
                // that and again whenever state it reads changes, so the two set the same color
                // and text.
                AndroidView(
                    factory = { context ->
                        TextView(context).apply {
                            // maxLines and text size are set only in the factory because they
                            // never change for this view.
                            maxLines = 1
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                            // Blue for a selected entry and dark grey otherwise, matching the icon
                            // tint below.
                            setTextColor(
                                if (selectionOption.isSelected) {
                                    android.graphics.Color.parseColor("#FF2C68FF")
                                } else {
                                    android.graphics.Color.parseColor("#FF333333")
                                }
                            )
                            spanText(
                                organizationStr.value,
                                selectionOption.name,
                                R.color.color_FF4400
                            )
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Repeats the factory's color and text so a reused TextView shows the current
                    // selection and search text instead of the values it was first created with.
                    it.setTextColor(
                        if (selectionOption.isSelected) {
                            android.graphics.Color.parseColor("#FF2C68FF")
                        } else {
                            android.graphics.Color.parseColor("#FF333333")
                        }
                    )
                    it.spanText(
                        organizationStr.value,
                        selectionOption.name,
                        R.color.color_FF4400
                    )
                }
            }
            // The check icon is added only for a selected entry. Otherwise the scrolling name
            // fills the whole row.
            if (selectionOption.isSelected) {
                Icon(
                    painter = painterResource(id = R.mipmap.ic_filter_right),
                    contentDescription = "",
                    tint = Color(0xFF2C68FF)
                )
            }
        }
    }
}
