/*
 * Shows each punishment method as a small tag: its name in blue with the right-hand filter icon
 * when checked, and in dark grey with the icon hidden when not. Rows only reflect isChecked, so a
 * change shows after the row is bound again.
 */
package com.fr.garmero.ui.main.home.cases

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem.PunishMethod

class CasePunishmentAdapter :
    BaseQuickAdapter<PunishMethod, BaseViewHolder>(R.layout.item_case_sub_tag_small) {
    override fun convert(holder: BaseViewHolder, item: PunishMethod) {
        holder.setText(R.id.tv_item_tag, item.punishMethodName)
        if (item.isChecked) {
            holder.setTextColorRes(R.id.tv_item_tag, R.color.color_0A7CF0)
        } else {
            holder.setTextColorRes(R.id.tv_item_tag, R.color.color_292929)
        }
        holder.setVisible(R.id.iv_filter_right, item.isChecked)

    }


}
