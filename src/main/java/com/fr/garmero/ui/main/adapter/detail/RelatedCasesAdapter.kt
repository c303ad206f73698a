/*
 * Shows related cases as single-layout rows of item_regulation_law. Each row shows the case title,
 * and tapping it opens NewContentActivity for casusId with type 3.
 */
package com.fr.garmero.ui.main.adapter.detail

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.detail.lawrelevant.RelevantCaseBean
import com.fr.garmero.ui.main.home.detail.NewContentActivity

class RelatedCasesAdapter : BaseQuickAdapter<RelevantCaseBean.Row,BaseViewHolder>(R.layout.item_regulation_law) {
    override fun convert(holder: BaseViewHolder, item: RelevantCaseBean.Row) {
        holder.setText(R.id.tv_text,item.title)
        // The listener is set on each bind so a recycled row opens the case it currently displays.
        holder.itemView.setOnClickListener {
            val i = Intent(context,NewContentActivity::class.java)
            i.putExtra("title",item.title)
            i.putExtra("id",item.casusId)
            i.putExtra("type", 3)
            context.startActivity(i)
        }
    }
 }
