package com.fr.garmero.ui.main.regulatory.screen

import android.text.Spanned
import android.text.TextUtils
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.fr.garmero.data.bean.RegulatoryPointRespBean
import com.fr.garmero.util.SpanUtils
import com.yechaoa.yutilskt.DisplayUtil

@Composable
fun ItemSearchResultLayout(
    row: RegulatoryPointRespBean.Row?,
    onItemClick: (RegulatoryPointRespBean.Row?) -> Unit
) {

    val context = LocalContext.current
    // A null row renders nothing, not even the divider.
    row?.let {
        Column(
            modifier = Modifier
                .background(Color(0xFFFFFFFF))
                .clickable { onItemClick.invoke(row) }
                .fillMaxWidth()
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 0.dp)
            ,
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // The Box stacks the tag Row over the top-left corner of the title, so the title's
            // first line must leave room for the tags.
            Box {
                //定义富文本
                val mCString = row.content
                    .replace("\n", " ")
                    .replace("em", "font")
                    .replace("class", "color")
                    .replace("cf40", "#ff4400")
                // Keyed on the rewritten string, so the HTML is parsed again only when the content
                // changes.
                val textSpannedStr: Spanned = remember(mCString) {
                    HtmlCompat.fromHtml(
                        mCString,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                }

                //给出标题控件，带Tag
                AndroidView(
                    factory = {
                        TextView(it).apply {
                            // The title is capped at two lines and ends with an ellipsis. The
                            // update block leaves these alone, since they stay on the view set in
                            // the factory.
                            maxLines = 2
                            ellipsize = TextUtils.TruncateAt.END
                            textSize = 14f
                            setTextColor(android.graphics.Color.parseColor("#FF0137AB"))
                            val spanUtils =  SpanUtils.with(this) // 继续拼接样式
                            spanUtils.append(textSpannedStr)
                            // 左侧留出标签所占的宽度
                            var count = 0
                            // Each tag shown adds 34dp of leading margin, and these checks must
                            // match the tags drawn in the Row below. For example, an Invalid,
                            // first-punish row reserves 68dp and no high-frequency tag is drawn.
                            if (row.status=="Invalid") count+= DisplayUtil.dp2px(34f)
                            if (row.firstPunish==1) count+= DisplayUtil.dp2px(34f)
                            if (row.highFrequency==1) count+= DisplayUtil.dp2px(34f)
                            spanUtils.setLeadingMargin(count, 0)
                            spanUtils.create()
                        }
                    },
                    update = {
                        it.apply {
                            // The factory runs only once per view, so recomposition with a
                            // different row must re-apply the text and the tag margin here.
                            textSize = 14f
                            this.setTextColor(android.graphics.Color.parseColor("#FF0137AB"))
                            val spanUtils =  SpanUtils.with(it) // 继续拼接样式
                            spanUtils.append(textSpannedStr)
                            var count = 0
                            // This must stay the same as the margin calculation in the factory, or
                            // the title shifts under the tags after an update.
                            if (row.status=="Invalid") count+= DisplayUtil.dp2px(34f)
                            if (row.firstPunish==1) count+= DisplayUtil.dp2px(34f)
                            if (row.highFrequency==1) count+= DisplayUtil.dp2px(34f)
                            spanUtils.setLeadingMargin(count, 0)
                            spanUtils.create()
                        }
                    }
                )
                Row (
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ){
                    if (row.status=="Invalid"){
                        Text(
                            text = "失效",
                            color = Color(0xFF_D90000),
                            fontSize = 10.sp,
                            lineHeight = 18.sp,
                            modifier = Modifier
                                .padding(top = 1.dp)
                                .height(18.dp)
                                .border(
                                    width = 1.dp,
                                    brush = Brush.linearGradient(
                                        listOf(
                                            Color(0x47_D90000),
                                            Color(0x47_D90000)
                                        )
                                    ),
                                    shape = RoundedCornerShape(size = 4.dp)
                                )
                                .background(
                                    color = Color(0x1A_D90000),
                                )
                                .padding(horizontal = 4.dp, vertical = 1.dp)
                        )
                    }
                    // The 4dp start gap is added only when an Invalid tag is shown before it, so
                    // the first visible tag always sits at the left edge.
                    if (row.firstPunish==1){
                        Text(
                            text = "首罚",
                            color = Color.White,
                            fontSize = 10.sp,
                            lineHeight = 18.sp,
                            modifier = Modifier
                                .padding(start = if (row.status=="Invalid") 4.dp else 0.dp, top = 1.dp)
                                .height(18.dp)
                                .border(
                                    width = 1.dp,
                                    brush = Brush.linearGradient(
                                        listOf(
                                            Color(0xFF_DE4149),
                                            Color(0xFF_DE4149)
                                        )
                                    ),
                                    shape = RoundedCornerShape(size = 4.dp)
                                )
                                .background(
                                    color = Color(0xFF_DE4149),
                                )
                                .padding(horizontal = 4.dp, vertical = 0.dp)
                        )
                    }
                    // The gap is added when either earlier tag is shown.
                    if (row.highFrequency==1){
                        Text(
                            text = "高频",
                            color = Color.White,
                            fontSize = 10.sp,
                            lineHeight = 18.sp,
                            modifier = Modifier
                                .padding(start = if (row.status=="Invalid" || row.firstPunish==1) 4.dp else 0.dp, top = 1.dp)
                                .height(18.dp)
                                .border(
                                    width = 1.dp,
                                    brush = Brush.linearGradient(
                                        listOf(
                                            Color(0xFF_0FADE9),
                                            Color(0xFF_0FADE9)
                                        )
                                    ),
                                    shape = RoundedCornerShape(size = 4.dp)
                                )
                                .background(
                                    color = Color(0xFF_0FADE9),
                                )
                                .padding(horizontal = 4.dp, vertical = 0.dp)
                        )
                    }
                }
            }

            AndroidView(
                factory = {
                    TextView(context).apply {
                        // The description is set in the factory and again in update, so a reused
                        // view shows the current row's text.
                        text = "文本语言内容："+"${row.description}"
                        textSize = 14f
                    }
                },
                update = {
                    it.apply {
                        text = "文本语言内容："+"${row.description}"
                    }
                }
            )
            // The Column has no bottom padding, so this spacer gives the gap above the divider.
            Spacer(modifier = Modifier.height(12.dp))
            Divider(
                color = Color(0xEE_EEEEEE),
                thickness = 0.5.dp,
                startIndent = 0.dp,
            )
        }
    }
}
