/*
 * Binds one child row of the grouped statute search results: a title with an effectiveness status,
 * a line with the publish date and issuing organization, and an optional excerpt of the matched
 * content. When the row carries highlight fragments, their em tags are rewritten as orange font
 * tags and rendered with Html.fromHtml, and the status is shown as an icon in iv_status. Without a
 * highlight, iv_status is hidden and the status is passed to SpanUtilss as a tag label with the
 * title. Every call sets the visibility of iv_status and ll_item, so a recycled view does not keep
 * these from an earlier row.
 */
package com.fr.garmero.ui.main.home.statute.search

import android.text.Html
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.StatuteGroupBean
import com.fr.garmero.util.SpanUtilss

class StatuteGroupChildAdapter :
    BaseQuickAdapter<StatuteGroupBean.Result.Data.Row, BaseViewHolder>(R.layout.item_search_result_child) {

    /**
     * 子列表
     */
    override fun convert(holder: BaseViewHolder, item: StatuteGroupBean.Result.Data.Row) {
        //标题
        val tv_title = holder.getView<TextView>(R.id.tv_title)
        if (item.highLight != null && (item.highLight?.title) != null) {
            // Only the first highlight fragment of the title is shown.
            var title = item.highLight?.title!![0]
            // For example, `<em class="cf40">law</em>` becomes `<font color="#ff4400">law</font>`,
            // which Html.fromHtml draws as orange text.
            title = title.replace("<em", "<font").replace("</em>", "</font>")
                .replace(" class=\"cf40\"", " color=\"#ff4400\"")
            // Twelve &nbsp; entities indent the start of the title, and Html.fromHtml keeps them
            // where it would collapse plain spaces.
            val title2 =
                "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;".plus(
                    title
                )
            tv_title.text = Html.fromHtml(title2, 0)
            holder.setVisible(R.id.iv_status, true)
            // The icon is cleared first, so a null or unlisted status leaves it blank instead of
            // showing the icon from a recycled row.
            holder.setImageDrawable(R.id.iv_status, null)
            item.status?.let {
                when (item.status) {
                    "Revised" -> {
                        holder.setImageResource(R.id.iv_status, R.mipmap.ic_xiuding)
                    }
                    "NotEffect" -> {
                        holder.setImageResource(R.id.iv_status, R.mipmap.ic_weishengxiao)
                    }
                    "Invalid" -> {
                        holder.setImageResource(R.id.iv_status, R.mipmap.ic_shixiao)
                    }
                    "Effective" -> {
                        holder.setImageResource(R.id.iv_status, R.mipmap.ic_youxiao)

                    }
                }
            }
        } else {
            // Without a highlight, the status tag is drawn inline with the title. A null or
            // unlisted status shows the plain title.
            holder.setVisible(R.id.iv_status, false)
            tv_title.text = item.title
            item.status?.let {
                when (item.status) {
                    "Revised" -> {
                        // The four branches differ only in the icon and the label text passed. The
                        // tag size comes from the sp_6 dimension, which getDimension returns in
                        // pixels.
                        SpanUtilss.setTagStringReturnText(
                            context,
                            R.layout.item_search_result_child,
                            R.id.tv_title,
                            tv_title as AppCompatTextView,
                            item.title,
                            R.mipmap.ic_xiuding,
                            "已修订",
                            context.resources.getDimension(R.dimen.sp_6)
                        )
                    }
                    "NotEffect" -> {
                        SpanUtilss.setTagStringReturnText(
                            context,
                            R.layout.item_search_result_child,
                            R.id.tv_title,
                            tv_title as AppCompatTextView,
                            item.title,
                            R.mipmap.ic_weishengxiao,
                            "未生效",
                            context.resources.getDimension(R.dimen.sp_6)
                        )
                    }
                    "Invalid" -> {
                        SpanUtilss.setTagStringReturnText(
                            context,
                            R.layout.item_search_result_child,
                            R.id.tv_title,
                            tv_title as AppCompatTextView,
                            item.title,
                            R.mipmap.ic_shixiao,
                            "失效",
                            context.resources.getDimension(R.dimen.sp_6)
                        )
                    }
                    "Effective" -> {
                        SpanUtilss.setTagStringReturnText(
                            context,
                            R.layout.item_search_result_child,
                            R.id.tv_title,
                            tv_title as AppCompatTextView,
                            item.title,
                            R.mipmap.ic_youxiao,
                            "有效",
                            context.resources.getDimension(R.dimen.sp_6)
                        )
                    }
                }
            }
        }

        //时间
        //拼接
        val strBuilder = StringBuffer()
        // With an empty publishDate, the date and its separator are left out, and the line starts
        // with the organization.
        if (item.publishDate.isNotEmpty()) {
            // Keeps the first ten characters, the date part of a value like "yyyy-MM-dd HH:mm:ss".
            val publishDate = item.publishDate.take(10)
            strBuilder.append(publishDate).append("颁布   |   ")
        }

        //拼接
        val statutePublishOrganization =
            item.statutePublishOrganization.toString().substring(1, item.statutePublishOrganization.toString().lastIndex)
        strBuilder.append(statutePublishOrganization)
        // For example, "2020-01-01 08:00:00" with organization ["A"] shows "2020-01-01颁布   |   A".
        holder.setText(R.id.tv_date, strBuilder.toString())

        //小条目
        if (item.highLight != null && (item.highLight?.content) != null) {
            holder.setVisible(R.id.ll_item, true)
            var content: String? = null
            if (item.highLight?.content != null) {
                content = item.highLight?.content!![0]
                // Uses the same em-to-font rewrite as the title, on the first content fragment
                // only.
                content = content.replace("<em", "<font").replace("</em>", "</font>")
                    .replace(" class=\"cf40\"", " color=\"#ff4400\"")
            }
            holder.setText(R.id.tv_item_content, Html.fromHtml(content, 0))
        } else {
            // Hides the excerpt container, so a recycled row does not keep an excerpt from earlier
            // data.
            holder.setGone(R.id.ll_item, true)
        }
    }

}
