/*
 * Binds the newer case search rows. Each row has a title, tagged through SpanUtilss when the case
 * is a double penalty, a one-line date-and-subject summary, and one highlighted reason. The reason
 * comes from the first entry of reasons, otherwise from the first highlight punish reason,
 * otherwise the content view is hidden. Each path that finds a reason returns early, so the hide
 * at the end runs only when nothing was shown.
 */
package com.fr.garmero.ui.main.home.cases.search

import android.text.Html
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.CaseBean
import com.fr.garmero.util.SpanUtilss

class CaseNewAdapter : BaseQuickAdapter<CaseBean.Row, BaseViewHolder>(R.layout.item_search_result_case),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CaseBean.Row) {
        val titleTv = holder.getView<TextView>(R.id.tv_title)
        // Double-penalty titles go through SpanUtilss with the tag icon, the tag text and a size
        // from the dimens. Other titles are set as plain text.
        if(item.doublePenalty){
            SpanUtilss.setTagStringReturnText(
                context,
                R.layout.item_search_result_child,
                R.id.tv_title,
                titleTv as AppCompatTextView,
                item.title,
                R.mipmap.icon_double_penalty,
                "双罚",
                context.resources.getDimension(R.dimen.sp_6)
            )
        } else {
            holder.setText(R.id.tv_title, item.title)
        }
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
        // Unlike the older adapter, the subject stays empty when there are neither companies nor
        // persons, and the date then stands alone without a separator. For example, companies A
        // and B give "[A, B]", which is trimmed to "A, B" after the unit label.
        if (listCompany.size > 0) {
            penalizedSubject = "受罚单位：${
                listCompany.toString().subSequence(1, listCompany.toString().lastIndex)
            }"
        } else if (listPersonal.size > 0) {
            penalizedSubject = "受罚个人：${
                listPersonal.toString().subSequence(1, listPersonal.toString().lastIndex)
            }"

        }

        val builder = StringBuffer()
        // Needs a punishDate of at least ten characters.
        builder.append(item.punishDate.subSequence(0, 10))
        if(penalizedSubject.isNotEmpty()){
            builder.append("   |   ").append(penalizedSubject)
        }

        holder.getView<TextView>(R.id.tv_date).apply {
            text = builder.toString()
            this.maxLines = 1
            this.ellipsize = TextUtils.TruncateAt.END
        }


        //原因
        item.reasons?.let {
            // An empty reasons list falls through to the highlight source instead of hiding the
            // view.
            if (it.isNotEmpty()) {
                holder.setText(R.id.tv_item_content, Html.fromHtml(it[0].content.run {
                    var str = this.replace("<em", "<font")
                    str = str.replace("</em>", "</font>")
                    str = str.replace("class=\"cf40\"", "color=\"#ff4400\"")
                    str
                }, Html.FROM_HTML_MODE_COMPACT))
                // Shown explicitly because a recycled holder may still have the view set to gone.
                holder.setGone(R.id.tv_item_content, false)
                return
            }
        }
        item.highLight?.let {
            it._punishReason?.let {it1->
                if(it1.isNotEmpty()){
                    holder.setText(R.id.tv_item_content, Html.fromHtml(it1[0].run {
                        var str = this.replace("<em", "<font")
                        str = str.replace("</em>", "</font>")
                        str = str.replace("class=\"cf40\"","color=\"#ff4400\"")
                        str
                    }, Html.FROM_HTML_MODE_COMPACT))
                    holder.setGone(R.id.tv_item_content, false)
                    return
                }
            }

        }
        holder.setGone(R.id.tv_item_content, true)
    }
}
