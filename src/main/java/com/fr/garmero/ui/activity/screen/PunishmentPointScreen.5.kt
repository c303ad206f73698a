package com.fr.garmero.ui.activity.screen

import android.os.Build
import android.text.TextUtils
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fr.garmero.R
import com.fr.garmero.data.bean.RegulatoryPointRespBean
import com.fr.garmero.ui.activity.viewmodel.PunishmentPointViewModel
import com.fr.garmero.util.DateUtils
import com.fr.garmero.util.SpanUtils
import com.yechaoa.yutilskt.DisplayUtil

/**
 * Renders one search result. rank is the zero-based position in the list and drives only the
 * top-three medals. goDetailAction receives item.id when the content text or "查看全部" is tapped.
 */
@Composable
fun ItemPunishmentPointResultLayout(
    rank: Int,
    item: RegulatoryPointRespBean.Row,
    goDetailAction: (Int) -> Unit,
    model: PunishmentPointViewModel = viewModel(),
) {
    // Collecting the flow as state makes this item recompose when the selected root tag changes,
    // so the medals appear or disappear without new data.
    val selectedRootTagState = model.selectedRootTagStateFlow.collectAsState()
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp, top = 12.dp, bottom = 0.dp),
    ) {
        // TopStart alignment stacks the content text and the badge Row at the same corner, so the
        // badges occupy the indented start of the first line.
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            // The plain substring replacements turn the highlight markup into a tag that
            // HtmlCompat can colour. For example, `<em class="cf40">x</em>` becomes `<font
            // color="#ff4400">x</font>`. The same text anywhere else in the content is rewritten
            // as well. Newlines become spaces before parsing.
            val htmlSource = item.content
                .replace("\n", " ")
                .replace("em", "font")
                .replace("class", "color")
                .replace("cf40", "#ff4400")
            // Parsing is cached against the converted source string, so recompositions with
            // unchanged content do not run HtmlCompat again.
            val htmlDescription = remember(htmlSource) {
                HtmlCompat.fromHtml(htmlSource, HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
            // The factory runs only once for each view instance. The update block runs again on
            // recomposition, so text and styling are set in both places, and changes to
            // htmlDescription reach the existing TextView only through update.
            AndroidView(factory = {ctx->
                val tv = TextView(ctx)
                tv.maxLines = 2
                tv.ellipsize = TextUtils.TruncateAt.END
                tv.textSize = 14F
                tv.setTextColor(android.graphics.Color.parseColor("#FF1D2129"))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // TextView.setLineHeight(int) exists only from API 28, which is Android P.
                    // Older devices keep the default line spacing.
                    tv.setLineHeight(
                        DisplayUtil.dp2px(22f)
                    )
                }
                SpanUtils.with(tv)
                    .append(htmlDescription)
                    .setLeadingMargin(DisplayUtil.dp2px(20f),0)
                    .create()
                tv.setOnClickListener {
                    // 点击的时候跳转
                    goDetailAction(item.id)
                }
                tv
            }, update = {
                it.textSize = 14F
                it.setTextColor(android.graphics.Color.parseColor("#FF1D2129"))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    it.setLineHeight(
                        DisplayUtil.dp2px(22f)
                    )
                }
                SpanUtils.with(it)
                    .append(htmlDescription)
                    .setLeadingMargin(DisplayUtil.dp2px(20f),0)
                    .create()
            })

            // This Row is placed over the start of the title inside the same Box, not beside it.
            // Its width therefore competes with the 20dp first-line indent rather than pushing the
            // text.
            Row() {
                // Rank medals appear only when the selected root tag is 2, and only for ranks 0, 1
                // and 2. Any other rank, or any other tag, shows no medal and no 6dp spacer.
                if (selectedRootTagState.value == 2) {
                    when (rank) {
                        0 -> {
                            // Each medal is 20dp tall and 15dp × 1.25 = 18.75dp wide. With the 6dp
                            // spacer it takes 24.75dp of the row.
                            Image(
                                painter = painterResource(id = R.mipmap.ic_top_1),
                                contentDescription = "",
                                modifier = Modifier
                                    .height(20.dp)
                                    .width(15.dp * 1.25f)
                            )
                            Spacer(Modifier.width(6.dp))
                        }

                        1 -> {
                            Image(
                                painter = painterResource(id = R.mipmap.ic_top_2),
                                contentDescription = "",
                                modifier = Modifier
                                    .height(20.dp)
                                    .width(15.dp * 1.25f)
                            )
                            Spacer(Modifier.width(6.dp))
                        }

                        2 -> {
                            Image(
                                painter = painterResource(id = R.mipmap.ic_top_3),
                                contentDescription = "",
                                modifier = Modifier
                                    .height(20.dp)
                                    .width(15.dp * 1.25f)
                            )
                            Spacer(Modifier.width(6.dp))
                        }
                    }
                }

                // Only the exact string "Invalid" marks an item as expired. Any other value,
                // including different casing, shows no tag.
                if (item.status == "Invalid") {
                    Text(
                        text = "失效",
                        modifier = Modifier
                            .padding(top = 1.dp)
                            .height(18.dp)
                            .border(
                                1.dp,
                                Brush.linearGradient(listOf(Color(0x47D90000), Color(0x47D90000))),
                                RoundedCornerShape(4.dp)
                            )
                            .background(Color(0x1AD90000))
                            .padding(horizontal = 4.dp, vertical = 1.dp),
                        color = Color(0xFFD90000),
                        fontSize = 10.sp, lineHeight = 18.sp
                    )
                }

                // firstPunish and highFrequency are flags where only 1 means set. Any other number
                // hides the tag.
                if (item.firstPunish == 1) {
                    Text(
                        text = "首罚",
                        modifier = Modifier
                            .padding(top = 1.dp, start = if (item.status == "Invalid") 4.dp else 0.dp)
                            .height(18.dp)
                            .border(
                                1.dp,
                                Brush.linearGradient(listOf(Color(0xFFDE4149), Color(0xFFDE4149))),
                                RoundedCornerShape(4.dp)
                            )
                            .background(Color(0xFFDE4149))
                            .padding(horizontal = 4.dp, vertical = 0.dp),
                        color = Color.White,
                        fontSize = 10.sp, lineHeight = 18.sp
                    )
                }

                if (item.highFrequency == 1) {
                    Text(
                        text = "高频",
                        modifier = Modifier
                            .padding(top = 1.dp, start = if (item.status == "Invalid" || item.firstPunish == 1) 4.dp else 0.dp)
                            .height(18.dp)
                            .border(
                                1.dp,
                                Brush.linearGradient(listOf(Color(0xFF0FADE9), Color(0xFF0FADE9))),
                                RoundedCornerShape(4.dp)
                            )
                            .background(Color(0xFF0FADE9))
                            .padding(horizontal = 4.dp, vertical = 0.dp),
                        color = Color.White,
                        fontSize = 10.sp, lineHeight = 18.sp
                    )
                }
            }

        }

        // This is the metadata line under the title: 12sp grey text capped at two lines with an
        // ellipsis. The 7dp top padding separates it from the 22dp-line title above.
        AndroidView(
            factory = {context->
                val tv2 = TextView(context)
                tv2.maxLines = 2
                tv2.ellipsize = TextUtils.TruncateAt.END
                tv2.textSize = 12F
                tv2.setTextColor(android.graphics.Color.parseColor("#FF7C7C7C"))
                tv2.setPaddingRelative(0, DisplayUtil.dp2px(7f), 0, 0)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    tv2.setLineHeight(
                        DisplayUtil.dp2px(16f)
                    )
                }
                val title = HtmlCompat.fromHtml(
                    item.title
                        .replace("em", "font")
                        .replace("class", "color")
                        .replace("cf40", "#ff4400"),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                val documentNumber = HtmlCompat.fromHtml(
                    item.referenceNo
                        .replace("em", "font")
                        .replace("class", "color")
                        .replace("cf40", "#ff4400"),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                val span = SpanUtils.with(tv2)
                span.apply {
                    // The check uses the raw item.title, not the parsed Spanned, so a title that
                    // is only markup but not blank is still appended. Each field that is present
                    // is followed by " | ". When tags are empty, the line therefore ends with that
                    // separator.
                    if (!item.title.isNullOrBlank())
                        this.append(title).append(" | ")
                    if (!item.referenceNo.isNullOrBlank())
                        this.append(documentNumber).append(" | ")

                    // The grey colour is set again on the span after the fields are appended. The
                    // highlighted parts keep their own colour from the font tags.
                    this@apply.setForegroundColor(android.graphics.Color.parseColor("#FF7C7C7C"))
                    // Tag names are joined with the Chinese enumeration comma "、". For example,
                    // tags A and B show as "A、B". A null or empty tag list adds nothing.
                    if (!item.tags.isNullOrEmpty()) {
                        this@apply.append(
                            item.tags.map { it.name }.joinToString(separator = "、")
                        )
                    }
                }.setBold().create()
                tv2
            },
            update = {

                it.textSize = 12F
                it.setTextColor(android.graphics.Color.parseColor("#FF7C7C7C"))
                it.setPaddingRelative(0, DisplayUtil.dp2px(7f), 0, 0)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    it.setLineHeight(
                        DisplayUtil.dp2px(16f)
                    )
                }
                val title = HtmlCompat.fromHtml(
                    item.title
                        .replace("em", "font")
                        .replace("class", "color")
                        .replace("cf40", "#ff4400"),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                val documentNumber = HtmlCompat.fromHtml(
                    item.referenceNo
                        .replace("em", "font")
                        .replace("class", "color")
                        .replace("cf40", "#ff4400"),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                val span = SpanUtils.with(it)
                span.apply {
                    if (!item.title.isNullOrBlank())
                        this.append(title).append(" | ")
                    if (!item.referenceNo.isNullOrBlank())
                        this.append(documentNumber).append(" | ")

                    this@apply.setForegroundColor(android.graphics.Color.parseColor("#FF7C7C7C"))
                    if (!item.tags.isNullOrEmpty()) {
                        this@apply.append(
                            item.tags.map { it.name }.joinToString(separator = "、")
                        )
                    }
                }.setBold().create()
            }
        )
        // relationPunishCasusDetailCount picks the layout. Zero gives just a 10dp gap. One or two
        // list every entry of relationPunishCasus. Above two shows the first two entries plus a "共
        // N 条 查看全部" footer. For example, a count of 5 shows two previews and "共5条".
        if (item.relationPunishCasusDetailCount > 0) {
            if (item.relationPunishCasusDetailCount > 2) {

                Column() {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp)
                            .background(Color(0xFFF2F3F5))
                            .padding(8.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Column() {
                            // only the first two cases are previewed
                            val subRelationPunishCasus =
                                item.relationPunishCasus.take(2)
                            // subRelationPunishCasus holds at most two entries. The spacer check
                            // below uses its size, not the full list, so no gap follows the second
                            // preview.
                            subRelationPunishCasus.forEachIndexed { index, row ->
                                Column() {
                                    // Case titles get the same newline flattening and highlight
                                    // conversion as the main content.
                                    val htmlSource1 = row.title.replace("\n", " ")
                                        .replace("em", "font")
                                        .replace("class", "color")
                                        .replace("cf40", "#ff4400")
                                    // The cache key is this row's converted title, so each preview
                                    // keeps its own parsed text across recompositions.
                                    val htmlDescription1 = remember(htmlSource1) {
                                        HtmlCompat.fromHtml(htmlSource1, HtmlCompat.FROM_HTML_MODE_COMPACT)
                                    }
                                    Box(contentAlignment = Alignment.TopStart) {
                                        AndroidView(factory = {context->
                                            val tv = TextView(context)
                                            tv.maxLines = 2
                                            tv.ellipsize = TextUtils.TruncateAt.END
                                            tv.textSize = 14F
                                            tv.setTextColor(android.graphics.Color.parseColor("#FF1D2129"))
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                                tv.setLineHeight(
                                                    DisplayUtil.dp2px(22f)
                                                )
                                            }
                                            SpanUtils.with(tv)
                                                .append(htmlDescription1)
                                                .setLeadingMargin(DisplayUtil.dp2px(20f),0)
                                                .create()
                                            tv
                                        }, update = {
                                            it.textSize = 14F
                                            it.setTextColor(android.graphics.Color.parseColor("#FF1D2129"))
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                                it.setLineHeight(
                                                    DisplayUtil.dp2px(22f)
                                                )
                                            }
                                            SpanUtils.with(it)
                                                .append(htmlDescription1)
                                                .setLeadingMargin(DisplayUtil.dp2px(20f),0)
                                                .create()
                                        })

                                        // The 16dp icon overlays the first 16dp of the case title.
                                        // The title's 20dp leading margin leaves a 4dp gap between
                                        // icon and text. The 2dp top padding lines the icon up
                                        // with the 22dp first line.
                                        Image(
                                            painter = painterResource(id = R.mipmap.ic_fa),
                                            contentDescription = "",
                                            modifier = Modifier
                                                .padding(top = 2.dp)
                                                .size(16.dp)
                                        )
                                    }
                                    // The punish date is reformatted from "yyyy-MM-dd HH:mm:ss" to
                                    // "yyyy-MM-dd", so only the date part is shown. After that,
                                    // the same highlight markup conversion as the titles is
                                    // applied.
                                    AndroidView(
                                        factory = {context->
                                            val tv2 = TextView(context)
                                            tv2.maxLines = 2
                                            tv2.ellipsize = TextUtils.TruncateAt.END
                                            tv2.textSize = 12F
                                            tv2.setTextColor(android.graphics.Color.parseColor("#FF7C7C7C"))
                                            tv2.setPaddingRelative(0, DisplayUtil.dp2px(4f), 0, 0)
                                            val htmlTime = HtmlCompat.fromHtml(
                                                DateUtils.changeDateTypeFormStr(
                                                    row.punishDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
                                                )
                                                    .replace("em", "font")
                                                    .replace("class", "color")
                                                    .replace("cf40", "#ff4400"),
                                                HtmlCompat.FROM_HTML_MODE_COMPACT
                                            )
                                            val punishOrganization = HtmlCompat.fromHtml(
                                                row.punishOrganization
                                                    .replace("em", "font")
                                                    .replace("class", "color")
                                                    .replace("cf40", "#ff4400"),
                                                HtmlCompat.FROM_HTML_MODE_COMPACT
                                            )
                                            val span = SpanUtils.with(tv2)
                                            span.apply {
                                                // A separator follows the date only when a date is
                                                // present. The organization comes last and gets no
                                                // trailing separator, so a row with only a date ends
                                                // in " | ".
                                                if (!row.punishDate.isNullOrBlank())
                                                    this.append(htmlTime).append(" | ")
                                                if (!row.punishOrganization.isNullOrBlank())
                                                    this.append(punishOrganization)

                                                this@apply.setForegroundColor(android.graphics.Color.parseColor("#FF7C7C7C"))
                                            }.setBold().create()
                                            tv2
                                        },
                                        update = {
                                            it.textSize = 12F
                                            it.setTextColor(android.graphics.Color.parseColor("#FF7C7C7C"))
                                            it.setPaddingRelative(0, DisplayUtil.dp2px(4f), 0, 0)
                                            val htmlTime = HtmlCompat.fromHtml(
                                                DateUtils.changeDateTypeFormStr(
                                                    row.punishDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
                                                )
                                                    .replace("em", "font")
                                                    .replace("class", "color")
                                                    .replace("cf40", "#ff4400"),
                                                HtmlCompat.FROM_HTML_MODE_COMPACT
                                            )
                                            val punishOrganization = HtmlCompat.fromHtml(
                                                row.punishOrganization
                                                    .replace("em", "font")
                                                    .replace("class", "color")
                                                    .replace("cf40", "#ff4400"),
                                                HtmlCompat.FROM_HTML_MODE_COMPACT
                                            )
                                            val span = SpanUtils.with(it)
                                            span.apply {
                                                if (!row.punishDate.isNullOrBlank())
                                                    this.append(htmlTime).append(" | ")
                                                if (!row.punishOrganization.isNullOrBlank())
                                                    this.append(punishOrganization)

                                                this@apply.setForegroundColor(android.graphics.Color.parseColor("#FF7C7C7C"))
                                            }.setBold().create()
                                        }
                                    )

                                    // The 13dp gap goes only between previews, never after the
                                    // last one, so the grey box keeps its 8dp inner padding at the
                                    // bottom.
                                    if (index < subRelationPunishCasus.size - 1) {
                                        Spacer(Modifier.height(13.dp))
                                    }
                                }
                            }
                        }

                    }
                    // The 4dp gap separates the grey preview box from the footer. This branch adds
                    // no further bottom gap before the divider.
                    Spacer(Modifier.height(4.dp))
                    Row() {
                        // The total shown is relationPunishCasusDetailCount, not the number of
                        // previews. With a count of 7, the footer reads "共7条" while two cases are
                        // listed.
                        Text("共", color = Color(0xFF333333), fontSize = 12.sp)
                        Text(
                            item.relationPunishCasusDetailCount.toString(),
                            color = Color(0xFF165DFF),
                            fontSize = 12.sp
                        )
                        Text(" 条 ", color = Color(0xFF333333), fontSize = 12.sp)
                        // Tapping "查看全部" opens the same detail as tapping the main text, passing
                        // item.id and not any case id.
                        Text(
                            "查看全部", modifier = Modifier
                                .clickable { // 点击的时候跳转
                                    goDetailAction(item.id)
                                },
                            color = Color(0xFF165DFF),
                            fontSize = 12.sp
                        )
                    }
                }
            } else {
                Column() {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp)
                            .background(Color(0xFFF2F3F5))
                            .padding(8.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Column() {
                            // In this branch the count is at most 2, and every entry of
                            // relationPunishCasus is rendered. That is only equivalent if the list
                            // and the count agree.
                            item.relationPunishCasus.forEachIndexed { index, row ->
                                Column() {
                                    val htmlSource1 = row.title.replace("\n", " ")
                                        .replace("em", "font")
                                        .replace("class", "color")
                                        .replace("cf40", "#ff4400")
                                    // As in the preview branch, each entry's parsed title is
                                    // cached by its converted source.
                                    val htmlDescription1 = remember(htmlSource1) {
                                        HtmlCompat.fromHtml(htmlSource1, HtmlCompat.FROM_HTML_MODE_COMPACT)
                                    }
                                    Box(contentAlignment = Alignment.TopStart) {
                                        AndroidView(
                                            factory = { ctx ->
                                                val tv = TextView(ctx)
                                                tv.maxLines = 2
                                                tv.ellipsize = TextUtils.TruncateAt.END
                                                tv.textSize = 14F
                                                tv.setTextColor(android.graphics.Color.parseColor("#FF1D2129"))
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                                    tv.setLineHeight(
                                                        DisplayUtil.dp2px(22f)
                                                    )
                                                }
                                                SpanUtils.with(tv)
                                                    .append(htmlDescription1)
                                                    .setLeadingMargin(DisplayUtil.dp2px(20f),0)
                                                    .create()
                                                tv
                                            },
                                            update = {
                                                it.textSize = 14F
                                                it.setTextColor(android.graphics.Color.parseColor("#FF1D2129"))
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                                    it.setLineHeight(
                                                        DisplayUtil.dp2px(22f)
                                                    )
                                                }
                                                SpanUtils.with(it)
                                                    .append(htmlDescription1)
                                                    .setLeadingMargin(DisplayUtil.dp2px(20f),0)
                                                    .create()
                                            }
                                        )

                                        Image(
                                            painter = painterResource(id = R.mipmap.ic_fa),
                                            contentDescription = "",
                                            modifier = Modifier
                                                .padding(top = 2.dp)
                                                .size(16.dp)
                                        )
                                    }
                                    AndroidView(factory = {context->
                                        val tv2 = TextView(context)
                                        tv2.maxLines = 2
                                        tv2.ellipsize = TextUtils.TruncateAt.END
                                        tv2.textSize = 12F
                                        tv2.setTextColor(android.graphics.Color.parseColor("#FF7C7C7C"))
                                        tv2.setPaddingRelative(0, DisplayUtil.dp2px(4f), 0, 0)
                                        val htmlTime = HtmlCompat.fromHtml(
                                            DateUtils.changeDateTypeFormStr(
                                                row.punishDate,
                                                "yyyy-MM-dd HH:mm:ss",
                                                "yyyy-MM-dd"
                                            )
                                                .replace("em", "font")
                                                .replace("class", "color")
                                                .replace("cf40", "#ff4400"),
                                            HtmlCompat.FROM_HTML_MODE_COMPACT
                                        )
                                        val punishOrganization = HtmlCompat.fromHtml(
                                            row.punishOrganization
                                                .replace("em", "font")
                                                .replace("class", "color")
                                                .replace("cf40", "#ff4400"),
                                            HtmlCompat.FROM_HTML_MODE_COMPACT
                                        )
                                        val span = SpanUtils.with(tv2)
                                        span.apply {
                                            if (!row.punishDate.isNullOrBlank())
                                                this.append(htmlTime).append(" | ")
                                            if (!row.punishOrganization.isNullOrBlank())
                                                this.append(punishOrganization)

                                            this@apply.setForegroundColor(
                                                android.graphics.Color.parseColor(
                                                    "#FF7C7C7C"
                                                )
                                            )
                                        }.setBold().create()
                                        tv2
                                    },update = {
                                        it.textSize = 12F
                                        it.setTextColor(android.graphics.Color.parseColor("#FF7C7C7C"))
                                        it.setPaddingRelative(0, DisplayUtil.dp2px(4f), 0, 0)
                                        val htmlTime = HtmlCompat.fromHtml(
                                            DateUtils.changeDateTypeFormStr(
                                                row.punishDate,
                                                "yyyy-MM-dd HH:mm:ss",
                                                "yyyy-MM-dd"
                                            )
                                                .replace("em", "font")
                                                .replace("class", "color")
                                                .replace("cf40", "#ff4400"),
                                            HtmlCompat.FROM_HTML_MODE_COMPACT
                                        )
                                        val punishOrganization = HtmlCompat.fromHtml(
                                            row.punishOrganization
                                                .replace("em", "font")
                                                .replace("class", "color")
                                                .replace("cf40", "#ff4400"),
                                            HtmlCompat.FROM_HTML_MODE_COMPACT
                                        )
                                        val span = SpanUtils.with(it)
                                        span.apply {
                                            if (!row.punishDate.isNullOrBlank())
                                                this.append(htmlTime).append(" | ")
                                            if (!row.punishOrganization.isNullOrBlank())
                                                this.append(punishOrganization)

                                            this@apply.setForegroundColor(
                                                android.graphics.Color.parseColor(
                                                    "#FF7C7C7C"
                                                )
                                            )
                                        }.setBold().create()
                                    })

                                    // This is the same between-items rule as the preview branch,
                                    // but measured against the full list because every entry is
                                    // shown here.
                                    if (index < item.relationPunishCasus.size - 1) {
                                        Spacer(Modifier.height(13.dp))
                                    }
                                }
                            }
                        }

                    }
                    // Without a footer, a 9dp gap separates the grey box from the divider.
                    Spacer(Modifier.height(9.dp))
                }
            }

        } else {
            // With no related cases, this 10dp gap keeps the metadata line off the divider.
            Spacer(Modifier.height(10.dp))
        }

        // The half-dp divider closes every item, whichever related-case branch ran above it. Its
        // colour has alpha EE, so it is slightly translucent.
        Divider(
            color = Color(0xEEEEEEEE),
            thickness = (0.5f).dp,
        )
    }
}
