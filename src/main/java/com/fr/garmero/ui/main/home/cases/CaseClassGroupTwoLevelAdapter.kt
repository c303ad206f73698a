/*
 * Shows second-level child tags by tagName in the shared small tag layout. isChecked picks between
 * color_0A7CF0 and color_292929 for the label.
 */
package com.fr.garmero.ui.main.home.cases

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.CaseExhibitionGroupChildTag

class CaseClassGroupTwoLevelAdapter : BaseQuickAdapter<CaseExhibitionGroupChildTag, BaseViewHolder>(R.layout.item_case_sub_tag_small) {
    override fun convert(holder: BaseViewHolder, item: CaseExhibitionGroupChildTag) {
        holder.setText(R.id.tv_item_tag, item.tagName)
        // Both cases set a colour, so a reused view holder cannot show a stale checked colour.
        if (item.isChecked) {
            holder.setTextColorRes(R.id.tv_item_tag, R.color.color_0A7CF0)
        } else {
            holder.setTextColorRes(R.id.tv_item_tag, R.color.color_292929)
        }
    }
}
