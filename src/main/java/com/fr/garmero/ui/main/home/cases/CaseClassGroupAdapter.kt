/*
 * Shows exhibition group names as small tags. The text colour marks the checked group:
 * color_0A7CF0 when isChecked, color_292929 otherwise.
 */
package com.fr.garmero.ui.main.home.cases

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.CaseExhibitionGroupTagBean

class CaseClassGroupAdapter : BaseQuickAdapter<CaseExhibitionGroupTagBean, BaseViewHolder>(R.layout.item_case_sub_tag_small) {
    override fun convert(holder: BaseViewHolder, item: CaseExhibitionGroupTagBean) {
        holder.setText(R.id.tv_item_tag, item.exhibitionGroupName)
        // Both branches set a colour, so a recycled holder never keeps the previous item's colour.
        if (item.isChecked) {
            holder.setTextColorRes(R.id.tv_item_tag, R.color.color_0A7CF0)
        } else {
            holder.setTextColorRes(R.id.tv_item_tag, R.color.color_292929)
        }
    }
}
