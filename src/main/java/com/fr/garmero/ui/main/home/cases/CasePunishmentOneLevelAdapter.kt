/*
 * Shows each sub punishment method as a small tag with the same layout and styling as the
 * top-level punishment list. The name is coloured by isChecked, and the right-hand filter icon is
 * visible only for checked items.
 */
package com.fr.garmero.ui.main.home.cases

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem.PunishMethod.SubPunishMethod

class CasePunishmentOneLevelAdapter :
    BaseQuickAdapter<SubPunishMethod, BaseViewHolder>(R.layout.item_case_sub_tag_small) {
    override fun convert(holder: BaseViewHolder, item: SubPunishMethod) {
        holder.setText(R.id.tv_item_tag, item.punishMethodName)

        if (item.isChecked) {
            holder.setTextColorRes(R.id.tv_item_tag, R.color.color_0A7CF0)
        } else {
            holder.setTextColorRes(R.id.tv_item_tag, R.color.color_292929)
        }
        holder.setVisible(R.id.iv_filter_right, item.isChecked)
    }
}
