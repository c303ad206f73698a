package com.fr.garmero.ui.main.regulatory.screen

import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.fr.garmero.data.bean.RegulatoryPointRespBean
import com.fr.garmero.util.SpanUtils
import com.yechaoa.yutilskt.DisplayUtil

// Builds the title line of a search result item: highlighted title, reference number and tag names.
@Composable
fun ItemSearchResultLayout(row: RegulatoryPointRespBean.Row) {
    val context = LocalContext.current
    Column {
        // AndroidView calls factory once to create the displayed view, and reruns update on
        // recomposition.
        AndroidView(
            factory = {
                // Search hits arrive as <em class="cf40">; turn them into orange <font color> tags
                val titleSpanned = HtmlCompat.fromHtml(
                    row.title.orEmpty()
                        .replace("em", "font")
                        .replace("class", "color")
                        .replace("cf40", "#ff4400"),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                val referenceNoSpanned = HtmlCompat.fromHtml(
                    row.referenceNo.orEmpty()
                        .replace("em", "font")
                        .replace("class", "color")
                        .replace("cf40", "#ff4400"),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                val view = TextView(context)
                val utils = SpanUtils.with(view)
                if (!row.title.isNullOrBlank()) {
                    // A blank or null title adds neither text nor separator, so the line never
                    // starts with an empty " | " segment.
                    utils.append(titleSpanned).append(" | ")
                }
                if (!row.referenceNo.isNullOrBlank()) {
                    // The separator always follows the reference number, so a row with no tags
                    // ends with a trailing " | ".
                    utils.append(referenceNoSpanned).append(" | ")
                }
                utils.setForegroundColor(android.graphics.Color.parseColor("#FF7C7C7C"))
                val tags = row.tags
                if (!tags.isNullOrEmpty()) {
                    // Tag names are joined with the ideographic comma, e.g. names "A" and "B" give
                    // "A、B". Null or empty tags add nothing.
                    utils.append(tags.map { tag -> tag.name }.joinToString("、"))
                }
                utils.setForegroundColor(android.graphics.Color.parseColor("#FF3F3F3F")).setBold().create()
                view.textSize = 12f
                view.setPaddingRelative(0, DisplayUtil.dp2px(7f), 0, 0)
                view
            },
            update = {
                val titleSpanned = HtmlCompat.fromHtml(
                    row.title.orEmpty()
                        .replace("em", "font")
                        .replace("class", "color")
                        .replace("cf40", "#ff4400"),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                val referenceNoSpanned = HtmlCompat.fromHtml(
                    row.referenceNo.orEmpty()
                        .replace("em", "font")
                        .replace("class", "color")
                        .replace("cf40", "#ff4400"),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                val view = TextView(context)
                val utils = SpanUtils.with(view)
                if (!row.title.isNullOrBlank()) {
                    // Same rule as in factory: a blank title contributes no text and no separator.
                    utils.append(titleSpanned).append(" | ")
                }
                if (!row.referenceNo.isNullOrBlank()) {
                    // Same as in factory: the separator follows the reference number even when no
                    // tags come after it.
                    utils.append(referenceNoSpanned).append(" | ")
                }
                utils.setForegroundColor(android.graphics.Color.parseColor("#FF7C7C7C"))
                val tags = row.tags
                if (!tags.isNullOrEmpty()) {
                    // Joined the same way as in factory, e.g. "A" and "B" give "A、B".
                    utils.append(tags.map { tag -> tag.name }.joinToString("、"))
                }
                utils.setForegroundColor(android.graphics.Color.parseColor("#FF3F3F3F")).setBold().create()
                view.textSize = 12f
                view.setPaddingRelative(0, DisplayUtil.dp2px(7f), 0, 0)
            }
        )
    }
}
