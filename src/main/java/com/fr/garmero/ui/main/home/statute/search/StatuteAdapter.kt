/*
 * Binds one statute search result to a list row: a title with a status icon, a line built from
 * date, issuer and reference number, a link to related statutes, and an optional excerpt of
 * matched content. Server highlight markup (<em class="cf40">) is rewritten into <font
 * color="#ff4400"> before Html.fromHtml, so matched words are shown coloured. With a highlighted
 * title, the status icon goes in its own ImageView. Without one, that view is hidden and
 * SpanUtilss draws the status tag inline with the title. Rows are recycled, so every branch sets
 * visibility and text explicitly.
 */
package com.fr.garmero.ui.main.home.statute.search

import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.StatuteBean
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.util.SpanUtilss

class StatuteAdapter : BaseQuickAdapter<StatuteBean.Row, BaseViewHolder>(R.layout.item_search_result_child),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: StatuteBean.Row) {
        val tv_title = holder.getView<TextView>(R.id.tv_title)
        // Highlighted branch: the title text comes from the server's highlight fragments rather
        // than from item.title.
        if (item.highLight?.title != null) {
            //设置颜色的话，加字符串格式转化
            var str =
                if (item.status == "Revised") "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" else "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
            // Only the first highlighted fragment is shown, so the list needs at least one
            // element. The total leading padding is 16 &nbsp; entities for Revised and 10 for any
            // other status.
            str = str + item.highLight?.title!![0]

            str = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;$str"
            // Turns <em class="cf40"> into <font color="#ff4400"> so Html.fromHtml colours the
            // matched words. Only the tag markup is rewritten, not the title text.
            val replace = str.replace("<em", "<font").replace("</em>", "</font>").replace("class=\"cf40\"", "color=\"#ff4400\"")

            //高亮标题前面的图标
            holder.setVisible(R.id.iv_status, true)
            // For Revised, the icon depends on invalidRevised: null gives ic_xiuding, 0 gives
            // partial revision, and any other value gives revision invalidation. An unknown status
            // clears the image but leaves the view visible.
            when (item.status) {
                "Revised" ->
                    if (item.invalidRevised == null) {
                        holder.setImageResource(R.id.iv_status, R.mipmap.ic_xiuding)
                    } else if (item.invalidRevised == 0) {
                        holder.setImageResource(R.id.iv_status, R.mipmap.icon_partial_revision)
                    } else {
                        holder.setImageResource(R.id.iv_status, R.mipmap.icon_revision_invalidation)
                    }
                "NotEffect" -> holder.setImageResource(R.id.iv_status, R.mipmap.ic_weishengxiao)
                "Invalid" -> holder.setImageResource(R.id.iv_status, R.mipmap.ic_shixiao)
                "Effective" -> holder.setImageResource(R.id.iv_status, R.mipmap.ic_youxiao)
                else -> holder.setImageDrawable(R.id.iv_status, null)
            }

            tv_title.text = Html.fromHtml(replace, Html.FROM_HTML_MODE_LEGACY)
        } else {
            // The separate icon is hidden here because SpanUtilss puts the status tag into the
            // title text itself.
            holder.setVisible(R.id.iv_status, false)

            // A null status is treated as an empty string, so it falls to the else branch. That
            // branch uses the ic_shixiao icon and calls the overload that takes no label string.
            when (item.status ?: "") {
                "Revised" ->
                    if (item.invalidRevised == null) {
                        SpanUtilss.setTagStringReturnText(
                            context, R.layout.item_search_result_child, R.id.tv_title,
                            tv_title as AppCompatTextView, item.title, R.mipmap.ic_xiuding, "已修订",
                            context.resources.getDimension(R.dimen.sp_9)
                        )
                    } else if (item.invalidRevised == 0) {
                        SpanUtilss.setTagStringReturnText(
                            context, R.layout.item_search_result_child, R.id.tv_title,
                            tv_title as AppCompatTextView, item.title, R.mipmap.icon_partial_revision, "部分修订",
                            context.resources.getDimension(R.dimen.sp_9)
                        )
                    } else {
                        SpanUtilss.setTagStringReturnText(
                            context, R.layout.item_search_result_child, R.id.tv_title,
                            tv_title as AppCompatTextView, item.title, R.mipmap.icon_revision_invalidation, "修订失效",
                            context.resources.getDimension(R.dimen.sp_9)
                        )
                    }
                "NotEffect" ->
                    SpanUtilss.setTagStringReturnText(
                        context, R.layout.item_search_result_child,
                        R.id.tv_title,
                        tv_title as AppCompatTextView, item.title, R.mipmap.ic_weishengxiao, "未生效",
                        context.resources.getDimension(R.dimen.sp_9)
                    )

                "Invalid" ->
                    SpanUtilss.setTagStringReturnText(
                        context, R.layout.item_search_result_child,
                        R.id.tv_title,
                        tv_title as AppCompatTextView, item.title, R.mipmap.ic_shixiao, "失效",
                        context.resources.getDimension(R.dimen.sp_9)
                    )

                "Effective" ->
                    SpanUtilss.setTagStringReturnText(
                        context, R.layout.item_search_result_child,
                        R.id.tv_title,
                        tv_title as AppCompatTextView, item.title, R.mipmap.ic_youxiao, "有效",
                        context.resources.getDimension(R.dimen.sp_9)
                    )

                else ->                                 //其他状态默认显示失效图标
                    SpanUtilss.setTagStringReturnText(
                        context, R.layout.item_search_result_child,
                        R.id.tv_title,
                        tv_title as AppCompatTextView, item.title, R.mipmap.ic_shixiao,
                        context.resources.getDimension(R.dimen.sp_9)
                    )
            }
        }

        // Builds the subtitle as "date颁布 | issuers | reference". For example, a 19-character
        // timestamp is cut to its first 10 characters, followed by 颁布.
        val buffer = StringBuffer()
        // Keeps at most the first 10 characters of publishDate.
        if (!item.publishDate.isNullOrEmpty()) {
            val number =
                item.publishDate?.take(10)
            buffer.append(number).append("颁布")
        }

        // The issuer source is statutePublishOrganization joined with "、" when non-empty,
        // otherwise the names of organizations, otherwise an empty string.
        val str =
            if (item.statutePublishOrganization != null && item.statutePublishOrganization!!.isNotEmpty()) item.statutePublishOrganization!!.joinToString(
                "、"
            ) else if (item.organizations != null && item.organizations!!.isNotEmpty()) item.organizations!!.joinToString(
                "、"
            ) { it.name } else ""
        str.replace("<em", "<font")
            .replace("</em>", "</font>")
            .replace("class=\"cf40\"", "color=\"#ff4400\"")
        // The issuer text is parsed from HTML here and appended through its string form, preceded
        // by " | ". An empty issuer adds nothing.
        if (str.isNotEmpty()) {
            buffer.append(" | ${Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY)}")
        } else {
            buffer.append("")
        }

        // Fallback reference part: " | " plus referenceNo, or an empty string when it is null or
        // empty.
        val allSearch = item.referenceNo.let {
            if (!it.isNullOrEmpty()) " | $it" else ""
        }

        // Highlighted reference numbers replace the plain one when they join to non-blank text.
        // For example, ["A", "B"] appends " | A、B" with the markup converted. In every other case
        // the plain fallback is appended.
        item.highLight?.referenceNo.let {
            if (!it.isNullOrEmpty()) {
                val joinToString = it.joinToString("、")
                if (joinToString.isNotBlank()) {
                    buffer.append(" | ${joinToString.replace("<em", "<font").replace("</em>", "</font>").replace("class=\"cf40\"", "color=\"#ff4400\"")}")
                } else {
                    buffer.append(allSearch)
                }
            } else {
                buffer.append(allSearch)
            }
        }

        // The whole subtitle is parsed once as HTML, which is what colours the highlighted
        // reference numbers appended above.
        holder.setText(
            R.id.tv_date, Html.fromHtml(buffer.toString(), Html.FROM_HTML_MODE_LEGACY)
        )

        // The related-statutes link is shown only when hasStatuteRelation is true.
        holder.getView<View>(R.id.ll_about_map).visibility =
            if (item.hasStatuteRelation) View.VISIBLE else View.GONE //是否有相关地图显示

        // The listener is set again on every bind, replacing the one left from the row's previous
        // item. It opens NewContentActivity with type 1 and both relation flags set to true.
        holder.getView<LinearLayout>(R.id.ll_about_map).setOnClickListener {
            val intent = Intent(context, NewContentActivity::class.java)
            intent.putExtra("title", item.title)
            intent.putExtra("id", item.statuteId)
            intent.putExtra("type", 1)
            intent.putExtra("hasStatuteRelation", true)
            intent.putExtra("isStatuteRelation", true)
            context.startActivity(intent)
        }

        val tv_item_content = holder.getView<TextView>(R.id.tv_item_content)

        // contentHighlights takes precedence. Every fragment of every entry is joined with
        // newlines into a single excerpt.
        if (item.contentHighlights != null) {
            val selfMessage = item.contentHighlights!!.joinToString("\n") { item1 ->
                item1.contents.joinToString("\n")
            }
            holder.setVisible(R.id.ll_item, true)
            val replace = selfMessage.replace("<em", "<font").replace("</em>", "</font>").replace("class=\"cf40\"", "color=\"#ff4400\"")
            holder.setText(R.id.tv_item_content, Html.fromHtml(replace, Html.FROM_HTML_MODE_LEGACY))

        } else {
            // Falls back to the first content highlight fragment when contentHighlights is null.
            if (item.highLight?.content != null) {

                holder.setVisible(R.id.ll_item, true)
                //显示条目匹配
                tv_item_content.text = Html.fromHtml(
                    item.highLight?.content!![0].replace("<em", "<font")
                        .replace("</em>", "</font>").replace("class=\"cf40\"", "color=\"#ff4400\""),
                    Html.FROM_HTML_MODE_LEGACY
                )
                // Returning here only skips hiding the excerpt area below.
                return
            }

            // No matched content of either kind, so the excerpt area is hidden.
            holder.setGone(R.id.ll_item, true)
        }
    }
}
