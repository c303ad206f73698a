package com.fr.garmero.ui.main.adapter

import android.graphics.Color
import android.text.Html
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.NoticeQueryRespBean

class PushMsgDetailItemAdapter :
    BaseQuickAdapter<NoticeQueryRespBean.Batche.Detail, BaseViewHolder>(R.layout.item_push_item_msg) {
    override fun convert(holder: BaseViewHolder, item: NoticeQueryRespBean.Batche.Detail) {
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvTag = holder.getView<TextView>(R.id.tvTag)
        // Rewrites highlight markup into a font tag, e.g. <em class="cf40">x</em> becomes <font
        // color="#ff4400">x</font>; only the tags are rewritten. Null becomes an empty string.
        val linkTitle = item.linkTitle?.replace("<em", "<font")?.replace("</em>", "</font>")
            ?.replace("class=\"cf40\"", "color=\"#ff4400\"") ?: ""
        val linkReferenceNo = item.linkReferenceNo?.replace("<em", "<font")?.replace("</em>", "</font>")?.replace("class=\"cf40\"", "color=\"#ff4400\"") ?: ""

        // fromHtml renders the rewritten font tags in the title as coloured text.
        tvTitle.text =
            Html.fromHtml(linkTitle, Html.FROM_HTML_MODE_LEGACY)
        tvTag.text = Html.fromHtml(linkReferenceNo, Html.FROM_HTML_MODE_LEGACY)
        // Status 1 is blue, 3 is red, and any other value is grey.
        if (item.status == 1) {
            tvTitle.setTextColor(Color.parseColor("#0137AB"))
        } else if (item.status == 3) {
            tvTitle.setTextColor(Color.parseColor("#FF0000"))
        } else {
            tvTitle.setTextColor(Color.parseColor("#5F6A82"))
        }
    }
}
