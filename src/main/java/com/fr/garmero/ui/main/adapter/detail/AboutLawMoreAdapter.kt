/*
 * Provides the row for an AboutLawMoreBean entry in a multi-type list. It inflates
 * AboutLawMoreItemBinding and sets a click listener on clMore at bind time. No field of the bean
 * is read, so every such row looks the same.
 */
package com.fr.garmero.ui.main.adapter.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.fr.garmero.data.bean.detail.lawrelevant.AboutLawMoreBean

class AboutLawMoreAdapter : QuickViewBindingItemBinder<AboutLawMoreBean, com.fr.garmero.databinding.AboutLawMoreItemBinding>() {

    override fun convert(
        holder: BinderVBHolder<com.fr.garmero.databinding.AboutLawMoreItemBinding>,
        data: AboutLawMoreBean
    ) {
        holder.viewBinding.apply {
            clMore.setOnClickListener { }
        }
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): com.fr.garmero.databinding.AboutLawMoreItemBinding {
        // attachToParent is false because the RecyclerView adds the row itself.
        return com.fr.garmero.databinding.AboutLawMoreItemBinding.inflate(layoutInflater,parent,false)
    }
}
