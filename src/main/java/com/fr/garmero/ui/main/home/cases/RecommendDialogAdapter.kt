/*
 * Binds article recommendations in a load-more list, showing only each item's title.
 */
package com.fr.garmero.ui.main.home.cases

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.ArticleRecommendRespBean

class RecommendDialogAdapter : BaseQuickAdapter<ArticleRecommendRespBean, BaseViewHolder>(R.layout.about_law_item),
    LoadMoreModule {
    override fun convert(
        holder: BaseViewHolder,
        item: ArticleRecommendRespBean
    ) {
        holder.setText(R.id.tv_text,item.title)
        // Gone rather than invisible, so the row collapses to the title alone.
        holder.setGone(R.id.tv_date_time,true)
    }

}
