/*
 * Binds each recommended statute to a row that shows its title and a subtitle built from the issue
 * time and the publishing organization; LoadMoreModule adds paging at the list end.
 */
package com.fr.garmero.ui.main.home.statute.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.RecommendBean

/**
 * 产品内推荐--法规法律库
 *
 */
class RecommendStatuteAdapter :BaseQuickAdapter<RecommendBean,BaseViewHolder>(R.layout.item_recommend),
    LoadMoreModule{

    override fun convert(holder: BaseViewHolder, item: RecommendBean) {
        holder.setText(R.id.tv_title, item.title)
        val buffer = StringBuffer()
        val s = item.time
        if (s != null&&s.isNotEmpty()) {
            // Keeps only the first 10 characters of the time, so a 19-character value such as
            // "2021-03-01 08:00:00" becomes "2021-03-01"; a null or empty time leaves the subtitle
            // as just the organization name.
            val s2 = s.take(10)
            buffer.append(s2).append("颁布   |   ")
        }
        buffer.append(item.publishOrganizationName)
        holder.setText(R.id.tv_date, buffer.toString())
    }
}
