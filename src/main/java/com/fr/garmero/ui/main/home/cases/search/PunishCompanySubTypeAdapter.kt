/*
 * Binds each Child to a row showing its name, and uses its isChecked flag to pick both the text
 * color and the selected or normal round icon.
 */
package com.fr.garmero.ui.main.home.cases.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.Child

class PunishCompanySubTypeAdapter : BaseQuickAdapter<Child, BaseViewHolder>(
    R.layout.item_case_sub_institution_type, null
) {
    override fun convert(holder: BaseViewHolder, item: Child) {
        holder.setText(R.id.tv_item_tag, item.name)

        // Both branches set the color and the icon, so a recycled row never keeps the previous
        // item's state.
        if (item.isChecked) {
            holder.setTextColorRes(R.id.tv_item_tag, R.color.color_0A7CF0)
            holder.setImageResource(R.id.iv_filter_right, R.drawable.ic_round_selected)
        } else {
            holder.setTextColorRes(R.id.tv_item_tag, R.color.color_292929)
            holder.setImageResource(R.id.iv_filter_right, R.drawable.ic_round_normal)
        }
    }
}
