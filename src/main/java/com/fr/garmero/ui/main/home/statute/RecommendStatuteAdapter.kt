/*
 * Binds each RecommendBean to an item_recommend row, showing its title and a date line made of the
 * timestamp's first ten characters followed by the publishing organization name.
 */
package com.fr.garmero.ui.main.home.statute

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.RecommendBean

class RecommendStatuteAdapter : BaseQuickAdapter<RecommendBean, BaseViewHolder>(R.layout.item_recommend),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RecommendBean) {
        holder.setText(R.id.tv_title, item.title)
        val buffer = StringBuffer()
        val time = item.time
        // When time is null or empty, the date prefix and separator are skipped, so the row shows
        // only the organization name.
        if (time != null && time.length > 0) {
            // Keep only the date part of the timestamp
            val substring = time.take(10)
            buffer.append(substring).append("颁布   |   ")
        }

        holder.setText(R.id.tv_date, buffer.append(item.publishOrganizationName).toString())
    }
}
