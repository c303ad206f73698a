/*
 * Binds each PunishCompanyTypeBean to a tag row: isClick picks the highlight or default text
 * color, and isShowImg decides whether the right-hand icon appears.
 */
package com.fr.garmero.ui.main.home.cases.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.PunishCompanyTypeBean

class PunishCompanyTypeAdapter : BaseQuickAdapter<PunishCompanyTypeBean, BaseViewHolder>(
    R.layout.item_case_sub_tag, null
) {
    override fun convert(holder: BaseViewHolder, item: PunishCompanyTypeBean) {
        holder.setText(R.id.tv_item_tag, item.name)
        if (item.isClick) {
            holder.setTextColorRes(R.id.tv_item_tag, R.color.color_0A7CF0)
        } else {
            holder.setTextColorRes(R.id.tv_item_tag, R.color.color_292929)
        }
        // With setGone, a false isShowImg removes the icon from the layout rather than just hiding
        // it.
        holder.setGone(R.id.iv_filter_right, item.isShowImg.not())
    }
}
