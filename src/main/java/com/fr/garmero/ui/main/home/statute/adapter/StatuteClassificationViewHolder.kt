/*
 * Renders one statute search result. It shows a title with its status, a subtitle of publish date,
 * organizations and reference numbers, an optional snippet of matched content, and a link to the
 * relation view. Search highlights arrive as <em class="cf40"> tags, and each field rewrites them
 * to <font color="#ff4400"> before Html.fromHtml so matched words show in orange. Each bindTo call
 * sets every view and the click listener again from the given row.
 */
package com.fr.garmero.ui.main.home.statute.adapter

import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fr.garmero.R
import com.fr.garmero.data.bean.StatuteBean
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.util.SpanUtilss

/**
 * 产品内查询--法规法律库(一级一级类目搜索结果)
 */
class StatuteClassificationViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_search_result_child, parent, false)
    ) {

    /**
     * Each getter calls findViewById on every access, and nothing is cached between binds.
     */
    private val titleView get() = itemView.findViewById<TextView>(R.id.tv_title)
    private val ivStatus get() = itemView.findViewById<ImageView>(R.id.iv_status)
    private val tvDate get() = itemView.findViewById<TextView>(R.id.tv_date)
    private val llAboutMap get() = itemView.findViewById<LinearLayout>(R.id.ll_about_map)

    //法规内容显示
    private val tvItemContent get() = itemView.findViewById<TextView>(R.id.tv_item_content)
    private val llItem get() = itemView.findViewById<LinearLayout>(R.id.ll_item)
    private var row: StatuteBean.Row? = null
    fun bindTo(row: StatuteBean.Row?) {
        this.row = row
        // A null row skips all binding and leaves the views as the previous bind left them.
        row?.apply {

            //替换标题大字体
            if (highLight != null && highLight?.title != null) {
                // Only the first highlighted title fragment is used; get(0) throws on an empty
                // list, and the !! throws if that element is null.
                var str = this.highLight?.title?.get(0)!!
                // Prefixes a run of &nbsp; entities, then turns the highlight tags into <font> so
                // Html.fromHtml colors matched words.
                str =
                    "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + str?.replace(
                        "<em",
                        "<font"
                    )?.replace("</em>", "</font>")?.replace("class=\"cf40\"", "color=\"#ff4400\"")
                // In this branch the status is a separate image in ivStatus; a null or unknown
                // status clears the image but leaves the view visible.
                ivStatus.visibility = View.VISIBLE
                var status = this.status ?: ""
                when (status) {
                    "Effective" -> {
                        Glide.with(itemView).load(R.mipmap.ic_youxiao).into(ivStatus)
                    }
                    "Invalid" -> {
                        Glide.with(itemView).load(R.mipmap.ic_shixiao).into(ivStatus)
                    }
                    "NotEffect" -> {
                        Glide.with(itemView).load(R.mipmap.ic_weishengxiao).into(ivStatus)
                    }
                    "Revised" -> {
                        Glide.with(itemView).load(R.mipmap.ic_xiuding).into(ivStatus)
                    }
                    else -> {
                        Glide.with(itemView).clear(ivStatus)
                    }
                }
                // Flag 0 is the legacy parsing mode, and this two-argument overload needs API 24.
                titleView.text = Html.fromHtml(str, 0)
            } else {
                //现行  状态
                ivStatus.visibility = View.GONE
                when (this.status ?: "") {
                    "Effective" -> {
                        SpanUtilss.setTagStringReturnText(
                            itemView.context, R.layout.item_search_result_child, R.id.tv_title,
                            titleView as AppCompatTextView, this.title, R.mipmap.ic_youxiao, "有效",
                            itemView.context.resources.getDimension(R.dimen.sp_6)
                        )
                    }
                    "NotEffect" -> {
                        SpanUtilss.setTagStringReturnText(
                            itemView.context, R.layout.item_search_result_child, R.id.tv_title,
                            titleView as AppCompatTextView, this.title, R.mipmap.ic_weishengxiao, "未生效",
                            itemView.context.resources.getDimension(R.dimen.sp_6)
                        )
                    }
                    "Revised" -> {
                        SpanUtilss.setTagStringReturnText(
                            itemView.context, R.layout.item_search_result_child, R.id.tv_title,
                            titleView as AppCompatTextView, this.title, R.mipmap.ic_xiuding, "已修订",
                            itemView.context.resources.getDimension(R.dimen.sp_6)
                        )
                    }
                    "Invalid" -> {
                        SpanUtilss.setTagStringReturnText(
                            itemView.context, R.layout.item_search_result_child, R.id.tv_title,
                            titleView as AppCompatTextView, this.title, R.mipmap.ic_shixiao, "失效",
                            itemView.context.resources.getDimension(R.dimen.sp_6)
                        )
                    }
                    else -> {
                        // A null or unknown status uses the invalid icon with no label text,
                        // through a different SpanUtilss overload.
                        SpanUtilss.setTagStringReturnText(
                            itemView.context, R.layout.item_search_result_child, R.id.tv_title,
                            titleView as AppCompatTextView, this.title, R.mipmap.ic_shixiao,
                            itemView.context.resources.getDimension(R.dimen.sp_6)
                        )
                    }
                }
            }

            //替换副标题大字体
            val buffer = StringBuffer()
            // The subtitle starts with the first 10 characters of publishDate followed by the
            // issued marker, and only when the date is non-empty.
            if (this.publishDate != null && this.publishDate.length > 0) {
                val s2 = this.publishDate.take(10)
                buffer.append(s2).append("颁布")
            }
            // Organizations come from statutePublishOrganization when it is non-empty, otherwise
            // from the names in organizations, joined with the Chinese enumeration comma; for
            // example, ["A", "B"] gives "A、B".
            var s = if (!this.statutePublishOrganization.isNullOrEmpty()) {
                this.statutePublishOrganization?.joinToString("、") ?: ""
            } else if (this.organizations?.isNotEmpty() == true) {
                this.organizations.map { it.name }.joinToString("、")
            } else {
                ""
            }
            s.replace("<em", "<font").replace("</em>", "</font>").replace("class=\"cf40\"", "color=\"#ff4400\"")

            // Html.fromHtml turns s into a Spanned whose toString is appended, so any markup in s
            // becomes plain text before the whole buffer is parsed again at the end.
            if (s.length>0) buffer.append(" | " + Html.fromHtml(s, 0)) else buffer.append("")
            // Highlighted reference numbers take precedence. If they join to a blank string or are
            // absent, the plain referenceNo is appended instead, and nothing is appended when that
            // is empty too.
            if (this.highLight?.referenceNo != null&&this.highLight?.referenceNo?.isNotEmpty() == true) {
                val s = this.highLight?.referenceNo?.joinToString("、") ?: ""
                if (s.isNotBlank()) {
                    buffer.append(
                        " | " + s.replace("<em", "<font")?.replace("</em>", "</font>")
                            ?.replace("class=\"cf40\"", "color=\"#ff4400\"")
                    )
                } else {
                    buffer.append(if (this.referenceNo.isNullOrEmpty()) "" else " | " + this.referenceNo)
                }
            } else {
                buffer.append(if (this.referenceNo.isNullOrEmpty()) "" else " | " + this.referenceNo)
            }
            // The whole subtitle is parsed as HTML once, so the <font> tags in the reference part
            // color matched words.
            tvDate.text = Html.fromHtml(buffer.toString(), 0)

            // The relation link shows only when hasStatuteRelation is true. Its listener is
            // replaced on every bind, so it opens NewContentActivity with the title and statuteId
            // of the row bound last.
            llAboutMap.isVisible = hasStatuteRelation
            llAboutMap.setOnClickListener {
                itemView.context.startActivity(
                    Intent(itemView.context, NewContentActivity::class.java)
                        .putExtra("title", title)
                        .putExtra("id", statuteId)
                        .putExtra("type", 1)
                        .putExtra("hasStatuteRelation", true)//是否存在关联图谱
                        .putExtra("isStatuteRelation", true)
                )
            }
            // Flattens all content highlights: each entry's contents are joined by newlines, then
            // the entries are joined by newlines, so [[a, b], [c]] gives "a\nb\nc". Html.fromHtml
            // later treats these newlines as spaces.
            var item = if (this.contentHighlights != null) {
                this.contentHighlights?.map {
                    it.contents.joinToString("\n")
                }?.joinToString("\n") ?: ""
            } else ""

            // A non-null but empty contentHighlights still shows the snippet row, with empty text.
            if (this.contentHighlights != null) {
                llItem.isVisible = true
                item = item.replace("<em", "<font").replace("</em>", "</font>")
                    .replace("class=\"cf40\"", "color=\"#ff4400\"")
                tvItemContent.text = Html.fromHtml(item, 0)
            } else {
                // Without contentHighlights, the first fragment of highLight.content is shown, and
                // the !! throws if that fragment is null. If neither source exists, the snippet
                // row is hidden.
                if (this.highLight != null && this.highLight?.content != null) {
                    llItem.isVisible = true
                    val item = this.highLight?.content?.get(0)!!.replace("<em", "<font")
                        .replace("</em>", "</font>").replace("class=\"cf40\"", "color=\"#ff4400\"")
                    tvItemContent.text = Html.fromHtml(item, 0)
                } else {
                    llItem.isVisible = false
                }
            }

        }
    }
}
