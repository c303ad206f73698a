/*
 * Binds each Organization to an item_common_unit row, showing its name and marking it as chosen
 * from its isSelected flag.
 */
package com.fr.garmero.ui.main.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.Organization

class CommonUnitAdapter : BaseQuickAdapter<Organization, BaseViewHolder>(R.layout.item_common_unit) {

    override fun convert(holder: BaseViewHolder, item: Organization) {

        val tvItemName = holder.getView<TextView>(R.id.tvItemName)
        val ivItemChecked = holder.getView<ImageView>(R.id.ivItemChecked)

        tvItemName.text = item.name
        //设置选中和非选中的效果
        tvItemName.setTextColor(if (item.isSelected) Color.parseColor("#FF2C68FF") else Color.parseColor("#FF333333"))
        // GONE, not INVISIBLE, so an unselected row frees the check icon's space. Color and
        // visibility are both set on every bind, so a recycled row keeps no state from an earlier
        // item.
        ivItemChecked.visibility = if (item.isSelected) View.VISIBLE else View.GONE

    }
}
