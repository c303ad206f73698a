/*
 * Shows paged search results as a list in which each item's highlighted title is a level-1 HTML
 * row, followed by each entry of its catalogue list as an indented level-2 row. toFontTags
 * rewrites the em highlight tags into font tags that HtmlCompat can color. HtmlText then parses
 * each string once and shows it in a TextView hosted in Compose. Only level-1 rows pass taps to
 * the optional click callback.
 */
package com.fr.garmero.ui.main.home.statute.screen

import android.util.Log
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.paging.compose.collectAsLazyPagingItems
import com.fr.garmero.data.bean.DomainSearchResultFromClass
import com.fr.garmero.ui.main.home.statute.StatuteClassificationViewModel
import com.fr.garmero.util.setOnclickNoRepeat
import com.yechaoa.yutilskt.DisplayUtil

/**
 * 搜索出通过分类的结果
 */
@Composable
fun DomainSearchResultFromClass(
    mViewModel: StatuteClassificationViewModel,
    setOnItemClickAction: ((DomainSearchResultFromClass.Row) -> Unit)? = null
) {
    // The view model's paging flow is collected here, so itemCount grows as pages arrive, and each
    // lazy[index] read lets Paging load more pages near that position.
    val lazy =  mViewModel.courseState.collectAsLazyPagingItems()
    Log.e("",lazy.itemCount.toString())
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(lazy.itemCount) { index ->
            Column(Modifier.padding(horizontal = 16.dp)) {
                //一级导航
                val title = toFontTags(lazy[index]?.title!!)

                // The full-width title row reports its item to the callback when tapped.
                Row(Modifier
                    .fillMaxWidth()
                    .clickable { lazy[index]?.let { setOnItemClickAction?.invoke(it) } }) {
                    lazy[index]?.let { HtmlText(it, title, 1) { row -> setOnItemClickAction?.invoke(row) } }
                }
                Divider(
                    color = Color(0xEEEEEEEE), thickness = 0.5.dp,
                )
                 //二级导航
                lazy[index]?.customerCatalogueList?.forEach { str ->
                    val title = toFontTags(str)
                    lazy[index]?.let {
                        // Catalogue rows pass no callback, so tapping them does nothing in
                        // HtmlText.
                        HtmlText(it, title, 2, null)
                        Divider(
                            color = Color(0xEEEEEEEE), thickness = 0.5.dp,
                        )
                    }
                }


            }
        }
    }
}


/**
 * Turns highlight tags into font tags, so <em class="cf40">x</em> becomes <font
 * color="#ff4400">x</font>, and any other attributes on the tag keep their text with the same
 * substitutions applied.
 */
private fun toFontTags(s: String): String =
    s.replace(Regex("<(/?)em\\b([^>]*)>")) { m ->
        "<" + m.groupValues[1] + "font" +
            m.groupValues[2].replace("class", "color").replace("cf40", "#ff4400") + ">"
    }

@Composable
fun HtmlText(row: DomainSearchResultFromClass.Row, html: String, level: Int, onItemClick: ((DomainSearchResultFromClass.Row) -> Unit)? = null) {
    // Keyed on html, so the string is parsed again only when it changes, not on every
    // recomposition.
    val spanned = remember(html) {
        HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
    AndroidView(factory = { context ->
        TextView(context).apply {
            // Lets links inside the parsed HTML respond to taps.
            this.movementMethod = LinkMovementMethod.getInstance()
        }
    }, update = { textView ->
        // Set on every update, so the listener uses the current row, level and callback.
        textView.setOnclickNoRepeat {
            // Level-2 rows never call the callback, even if one is passed.
            if (level == 1 && onItemClick != null) {
                onItemClick.invoke(row)
            }
        }
        textView.text = spanned
        textView.textSize = 14f
        textView.setTextColor(
            if (level == 1) android.graphics.Color.parseColor("#FF333333") else android.graphics.Color.parseColor(
                "#FF5F6A82"
            )
        )
        textView.setPadding(
            DisplayUtil.dp2px(10f * level), DisplayUtil.dp2px(14f), DisplayUtil.dp2px(10f * level), DisplayUtil.dp2px(
                14f
            )
        )
    })
}
