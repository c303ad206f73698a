/*
 * Shows exhibition groups as large tags, with load-more support. Checked items get the
 * bg_radius_2_color_1f66ff background with white text. Unchecked items get
 * bg_radius_2_color_ecf0f8 with color_292929 text. CaseGroupLargeTag1DiffCallback compares the
 * same bean type.
 */
package com.fr.garmero.ui.main.home.cases

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.CaseExhibitionGroupTagBean

class CaseGroupLargeTag1Adapter : BaseQuickAdapter<CaseExhibitionGroupTagBean, BaseViewHolder>(R.layout.item_group_large_tag),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CaseExhibitionGroupTagBean) {
        holder.setText(R.id.tvTagName, item.exhibitionGroupName)

        // Background and text colour are both set in each branch, so a recycled row never mixes
        // the checked and unchecked styles.
        if (item.isChecked) {
            holder.setBackgroundResource(R.id.clRootView,R.drawable.bg_radius_2_color_1f66ff)
            holder.setTextColorRes(R.id.tvTagName, R.color.white)
        } else {
            holder.setBackgroundResource(R.id.clRootView,R.drawable.bg_radius_2_color_ecf0f8)
            holder.setTextColorRes(R.id.tvTagName, R.color.color_292929)
        }
    }

}
