/*
 * Fills a list header row: the bean's title goes into tvTitle and its item count into tvDate. The
 * library inflates each row through onCreateViewBinding, then calls convert with the bean it is
 * binding.
 */
package com.fr.garmero.ui.main.adapter.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.fr.garmero.data.bean.detail.lawrelevant.AboutLawHeaderBean
import com.fr.garmero.databinding.AboutLawHeaderItemBinding

class AboutLawHeaderAdapter : QuickViewBindingItemBinder<AboutLawHeaderBean, AboutLawHeaderItemBinding>() {

    override fun convert(
        holder: BinderVBHolder<AboutLawHeaderItemBinding>,
        data: AboutLawHeaderBean
    ) {
        holder.viewBinding.apply {
            tvTitle.text = data.title
            val s = "共${data.count}条"
            // The count label shows only above five. A count of 6 fills tvDate and shows it, while
            // 5 or fewer sets it GONE, so it takes no space.
            if (data.count > 5) {
                tvDate.text = s
                tvDate.visibility = View.VISIBLE
            } else {
                tvDate.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AboutLawHeaderItemBinding {
        return AboutLawHeaderItemBinding.inflate(layoutInflater,parent,false)
    }
}
