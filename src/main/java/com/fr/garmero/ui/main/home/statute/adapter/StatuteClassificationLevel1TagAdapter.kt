/*
 * Shows a first-level classification as a tag whose text color and icon depend on the item's
 * selected flag, with icons loaded by Glide from the item's URLs. LoadMoreModule adds paging at
 * the list end.
 */
package com.fr.garmero.ui.main.home.statute.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.DomainClassificationBean

class StatuteClassificationLevel1TagAdapter :
    BaseQuickAdapter<DomainClassificationBean, BaseViewHolder>(
        R.layout.item_statute_classification_level1_tag
    ), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: DomainClassificationBean) {
        val tvTag = holder.getView<TextView>(R.id.tvClassificationLevel1Tag)
        val ivTag = holder.getView<ImageView>(R.id.ivClassificationLevel1Tag)
        // Selected tags get the highlight color and highlight icon, and other tags get the plain
        // color and icon.
        if (item.selected) {
            tvTag.setTextColor(Color.parseColor("#FF0137AB"))
            Glide.with(context).load(item.highlightIconUrl).into(ivTag)
        } else {
            tvTag.setTextColor(Color.parseColor("#FF5F6A82"))
            Glide.with(context).load(item.iconUrl).into(ivTag)
        }

        tvTag.text = item.name

        // If either URL is missing, this load into the same ImageView replaces the request above,
        // so both states show the local mipmap.
        if (item.highlightIconUrl.isNullOrEmpty() || item.iconUrl.isNullOrEmpty()) {
            Glide.with(context).load(item.localMipmap).into(ivTag)
        }
    }
}
