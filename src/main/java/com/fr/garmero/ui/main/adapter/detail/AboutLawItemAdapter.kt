/*
 * Binds one related-law row: the statute title becomes the row text, and tapping the row opens
 * NewContentActivity for that statute. Rows are inflated in onCreateViewBinding and filled in
 * convert each time the library binds a RelevantLawBean.
 */
package com.fr.garmero.ui.main.adapter.detail

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.fr.garmero.R
import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean
import com.fr.garmero.databinding.ItemRegulationLawBinding
import com.fr.garmero.ui.main.home.detail.NewContentActivity

class AboutLawItemAdapter : QuickViewBindingItemBinder<RelevantLawBean, ItemRegulationLawBinding>() {

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemRegulationLawBinding {
        return ItemRegulationLawBinding.inflate(layoutInflater,parent,false)
    }

    override fun convert(
        holder: BinderVBHolder<ItemRegulationLawBinding>,
        data: RelevantLawBean
    ) {
        holder.setText(R.id.tv_text,data.statuteTitle)
        // The listener is replaced on every bind, so a recycled row opens the statute it currently
        // shows. The intent carries the statute's id and title plus type 1.
        holder.itemView.setOnClickListener {
            val i = Intent(context,NewContentActivity::class.java)
            i.putExtra("id",data.statuteId)
            i.putExtra("title",data.statuteTitle)
            i.putExtra("type", 1)
            context.startActivity(i)
        }
    }
}
