package com.fr.garmero.ui.main.home.cases

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.CaseClassBean

/**
 * The case-class list of the detail pages' "类案角度" layer.
 */
class CaseClassDialogAdapter : BaseQuickAdapter<CaseClassBean, BaseViewHolder>(R.layout.about_law_item) {
    override fun convert(holder: BaseViewHolder, item: CaseClassBean) {
        holder.setText(R.id.tv_text, item.name)
        // The date line is always hidden here, so only the class name shows.
        holder.setGone(R.id.tv_date_time, true)
    }
}
