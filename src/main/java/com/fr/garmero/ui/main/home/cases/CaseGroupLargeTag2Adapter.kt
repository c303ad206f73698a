/*
 * Shows group details as large tags by linkName, with load-more support. isChecked switches
 * between the bg_radius_2_color_1f66ff background with white text and bg_radius_2_color_ecf0f8
 * with color_292929.
 */
package com.fr.garmero.ui.main.home.cases

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.CaseExhibitionGroupTagDetail

class CaseGroupLargeTag2Adapter : BaseQuickAdapter<CaseExhibitionGroupTagDetail, BaseViewHolder>(R.layout.item_group_large_tag),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CaseExhibitionGroupTagDetail) {
        holder.setText(R.id.tvTagName, item.linkName)
        // Each branch sets both background and text colour, so recycled rows are fully restyled
        // whatever their previous state.
        if (item.isChecked) {
            holder.setBackgroundResource(R.id.clRootView,R.drawable.bg_radius_2_color_1f66ff)
            holder.setTextColorRes(R.id.tvTagName, R.color.white)
        } else {
            holder.setBackgroundResource(R.id.clRootView,R.drawable.bg_radius_2_color_ecf0f8)
            holder.setTextColorRes(R.id.tvTagName, R.color.color_292929)
        }
    }
}
