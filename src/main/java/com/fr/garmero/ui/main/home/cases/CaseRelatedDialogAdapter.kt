/*
 * Lists related items in a dialog with load-more support, showing each item's title in an
 * about_law_item row.
 */
package com.fr.garmero.ui.main.home.cases

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.CaseRelatedAdapterBean

class CaseRelatedDialogAdapter :
    BaseQuickAdapter<CaseRelatedAdapterBean, BaseViewHolder>(
        R.layout.about_law_item
    ), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CaseRelatedAdapterBean) {
        holder.setText(R.id.tv_text, item.title)
        // The date view is set gone, so it takes no space in these rows.
        holder.setGone(R.id.tv_date_time, true)

    }

}
