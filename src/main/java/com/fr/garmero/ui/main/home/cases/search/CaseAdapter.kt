/*
 * Binds case search rows: the title, a one-line date-and-subject summary, and the first public
 * punish reason with its highlight tags recoloured and rendered as HTML. Holders are recycled, so
 * each bind sets the reason views either visible or gone, and an early return keeps the two paths
 * apart.
 */
package com.fr.garmero.ui.main.home.cases.search

import android.text.Html
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.CaseBean

class CaseAdapter : BaseQuickAdapter<CaseBean.Row, BaseViewHolder>(R.layout.item_search_result_child),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CaseBean.Row) {
        // The status icon is hidden on every row of this list.
        holder.setGone(R.id.iv_status, true)
        holder.setText(R.id.tv_title, item.title)

        val listCompany = mutableListOf<String?>()
        val listPersonal = mutableListOf<String?>()
        item.punishObject.forEach {
            if (it.objectType == "company") {
                listCompany.add(it.companyName)
            } else {
                listPersonal.add(it.personalName)
            }
        }
        var penalizedSubject = ""
        // Same rule as the recommend list: companies take precedence, and "[A, B]" is trimmed to
        // "A, B". With neither kind, the personal label is shown with nothing after it.
        penalizedSubject = if (listCompany.size > 0) {
            "受罚单位：${
                listCompany.toString().subSequence(1, listCompany.toString().lastIndex)
            }"
        } else {
            "受罚个人：${
                listPersonal.toString().subSequence(1, listPersonal.toString().lastIndex)
            }"
        }
        val builder = StringBuffer()
        // punishDate must hold at least ten characters, and its first ten start the summary.
        builder.append(item.punishDate.subSequence(0, 10)).append("   |   ").append(penalizedSubject)

        holder.getView<TextView>(R.id.tv_date).apply {
            text = builder.toString()
            this.maxLines = 1
            this.ellipsize = TextUtils.TruncateAt.END
        }
        item.publicPunishReason?.let {
            if (it.isNotEmpty()) {
                // Set back to visible because a recycled holder may have hidden them for an
                // earlier row that had no reason.
                holder.setVisible(R.id.ll_item, true)
                holder.setVisible(R.id.tv_item_label, true)
                holder.setText(
                    R.id.tv_item_content, Html.fromHtml(it[0].run {
                        // Turns <em class="cf40">x</em> into <font color="#ff4400">x</font>; only the
                        // tags are rewritten, the text is left as it is.
                        var str = this.replace("<em", "<font")
                        str = str.replace("</em>", "</font>")
                        str = str.replace("class=\"cf40\"","color=\"#ff4400\"")
                        str
                    }, Html.FROM_HTML_MODE_COMPACT)
                )
                // Returning stops the hide calls below from undoing what was just shown.
                return
            }
        }
        holder.setGone(R.id.ll_item,true)
        holder.setGone(R.id.tv_item_label,true)
    }
}
