/*
 * Renders a mixed RelevantLawBean list in which itemType picks the layout. Type 0 is a group
 * header with an association label and a count; type 1 is a statute row with a title and a publish
 * date. Clicks on cl_info are registered as child clicks, so they go to listeners set on the
 * adapter rather than being handled here.
 */
package com.fr.garmero.ui.main.adapter.detail

import android.content.Intent
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.util.DateUtils

class LawItemAdapter : BaseMultiItemQuickAdapter<RelevantLawBean, BaseViewHolder>(){
    init {
        // Types 0 and 1 are the only values convert handles; items of any other type are bound
        // with nothing set.
        addItemType(0,R.layout.about_law_header)
        addItemType(1,R.layout.about_law_item)
        addChildClickViewIds(R.id.cl_info)
    }

    override fun convert(holder: BaseViewHolder, item: RelevantLawBean) {
        when (item.itemType) {
            0 -> {
                holder.setText(R.id.tv_title,getType(item))
                val s = "${item.totalCount}条"
                // The count text is set in both branches, but tv_date is visible only when
                // totalCount exceeds five. For example, 12 shows and 3 stays hidden.
                if (item.totalCount > 5) holder.setVisible(R.id.tv_date, true)
                else holder.setVisible(R.id.tv_date, false)
                holder.setText(R.id.tv_date, s)
            }
            1 -> {
                holder.setText(R.id.tv_text,item.statuteTitle)
                val publishDate = DateUtils.StringOnlyYY(item.publishDate,"yyyy-MM-dd hh:mm:ss")
                val s = "($publishDate)"
                // An empty formatted date clears tv_date_time instead of showing "()".
                if (publishDate.isNotEmpty()) {
                    holder.setText(R.id.tv_date_time,s)
                } else {
                    holder.setText(R.id.tv_date_time,"")
                }
                // The listener is reset on every bind so a recycled row opens its current statute.
                // source_type 0 is sent on top of the id, title and type extras.
                holder.itemView.setOnClickListener {
                    val i = Intent(context,NewContentActivity::class.java)
                    i.putExtra("id",item.statuteId)
                    i.putExtra("title",item.statuteTitle)
                    i.putExtra("source_type",0)
                    i.putExtra("type", 1)
                    context.startActivity(i)
                }
            }
        }
    }

    private fun getType(bean: RelevantLawBean):String{
        // An associatedType that matches none of the codes below leaves the label empty, and the
        // header then shows no title.
        var s = ""
        when (bean.associatedType) {
            "Basis" -> s = "上位法"
            "LowerLevelLaw" -> s = "下位法"
            "LegislativeBasis" -> s = "立法依据"
            "LegislativeBasised" -> s = "从属法规"
            "Association" -> s = "法规联想"
            "Same" -> s = "同部法规"
            "Supplement" -> s = "补充"
            "Amend" -> s = "使修订"
            "ReplaceAmend" -> s = "替代修改"
            "Abolish" -> s = "使废止"
            "Abolished" -> s = "被废止"
            "Effective" -> s = "宣布继续有效"
            "RepealedAndAbolished" -> s = "被废止/被宣布废止"
            "Repealed" -> s = "被宣布废止"
            "BeValidated" -> s = "被确认有效"
            "Revised" -> s = "被修订"
            "Refined" -> s = "被细化"
            "Repeal" -> s = "宣布废止"
            "BeRelated" -> s = "引用本法"
            "Related" -> s = "引用其他法规"
        }
        return s
    }
}
