/*
 * Binds an article row from RelevantArticlesBean.Row: the title is shown, and tapping opens
 * NewContentActivity for that article. Rows are inflated in onCreateViewBinding and filled in
 * convert.
 */
package com.fr.garmero.ui.main.adapter.detail

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.fr.garmero.R
import com.fr.garmero.data.bean.detail.lawrelevant.RelevantArticlesBean
import com.fr.garmero.databinding.ItemRegulationLawBinding
import com.fr.garmero.ui.main.home.detail.NewContentActivity

class RelatedArticlesItemAdapter : QuickViewBindingItemBinder<RelevantArticlesBean.Row, ItemRegulationLawBinding>() {

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemRegulationLawBinding {
        return ItemRegulationLawBinding.inflate(layoutInflater,parent,false)
    }

    override fun convert(
        holder: BinderVBHolder<ItemRegulationLawBinding>,
        data: RelevantArticlesBean.Row
    ) {
        holder.setText(R.id.tv_text,data.title)
        holder.itemView.setOnClickListener {
            val i = Intent(context,NewContentActivity::class.java)
            i.putExtra("title",data.title)
            // Unlike the statute binders, this one turns articleId into text with toString and
            // sends from_type 3 instead of a type extra.
            i.putExtra("id",data.articleId.toString())
            i.putExtra("from_type", 3)
            context.startActivity(i)
        }
    }
}
