/*
 * Binds recommended-case rows in a load-more list. Each row shows the title and one line made of
 * the first ten characters of the time, then the penalized companies, or the persons when no
 * company is listed.
 */
package com.fr.garmero.ui.main.home.cases

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.RecommendBean

class RecommendCaseAdapter : BaseQuickAdapter<RecommendBean, BaseViewHolder>(R.layout.item_recommend),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RecommendBean) {

        holder.setText(R.id.tv_title, item.title)
        val listCompany = mutableListOf<String?>()
        val listPersonal = mutableListOf<String?>()
        // Any objectType other than "company" counts as a person, so unknown types go into the
        // personal list.
        item.punishObjectList.forEach {
            if (it.objectType == "company") {
                listCompany.add(it.companyName)
            } else {
                listPersonal.add(it.personalName)
            }
        }
        var penalizedSubject = ""
        // Companies take precedence, and persons show only when there are no companies. toString
        // gives "[A, B]", and the subsequence drops the brackets to leave "A, B". An empty list
        // leaves the label with nothing after it.
        penalizedSubject = if (listCompany.size > 0) {
            "受罚单位：${
                listCompany.toString().subSequence(1, listCompany.toString().lastIndex)
            }"
        } else {
            "受罚个人：${
                listPersonal.toString().subSequence(1, listPersonal.toString().lastIndex)
            }"
        }
        val builder = buildString {
            item.time?.let {
                // Assumes the time has at least ten characters. Without a time, the separator is
                // left out as well.
                append(it.subSequence(0, 10)).append("   |   ")
            }
            append(penalizedSubject)
        }
        holder.getView<TextView>(R.id.tv_date).apply {
            text = builder
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }

    }
}
