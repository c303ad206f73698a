/*
 * Fills each row of the item_home_add_units layout from a RelevantTypeBean. convert sets only the
 * tv_add text, to the bean's name, and touches no other view in the row.
 */
package com.fr.garmero.ui.main.home.cases

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.RelevantTypeBean

class CaseNewFragmentMRelevantTypeAdapter :
    BaseQuickAdapter<RelevantTypeBean, BaseViewHolder>(R.layout.item_home_add_units) {
    override fun convert(holder: BaseViewHolder, item: RelevantTypeBean) {
        holder.setText(R.id.tv_add, item.name)
    }

}
