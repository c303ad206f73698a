/*
 * Lists statutes by title for a dialog, with load-more support from LoadMoreModule. The row
 * layout's date field is always hidden.
 */
package com.fr.garmero.ui.main.home.cases

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.StatuteRespBean

class AboutLawDialogAdapter :

    BaseQuickAdapter<StatuteRespBean, BaseViewHolder>(R.layout.about_law_item),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: StatuteRespBean) {
        holder.setText(R.id.tv_text, item.statuteTitle)
        // The row layout has a date view, but this list never shows it.
        holder.setGone(R.id.tv_date_time, true)
    }
}
