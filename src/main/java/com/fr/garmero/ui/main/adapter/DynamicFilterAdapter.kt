/*
 * Shows FilterData rows as a single-choice list. The convert method paints a row blue with a
 * visible tick when isCheck is set and gray otherwise. The selectDefault method moves the check to
 * one position and refreshes only the rows whose flag changed.
 */
package com.fr.garmero.ui.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.FilterData

class DynamicFilterAdapter : BaseQuickAdapter<FilterData, BaseViewHolder>(R.layout.item_filter_list_financial_item) {
    
    override fun convert(holder: BaseViewHolder, item: FilterData) {
        val tvItemTag = holder.getView<TextView>(R.id.tv_item_tag)
        val ivFilterRight = holder.getView<ImageView>(R.id.iv_filter_right)
        tvItemTag.text = item.name
        if (item.isCheck) {
            tvItemTag.setTextColor(ContextCompat.getColor(context, R.color.color_0A7CF0))
            ivFilterRight.visibility = View.VISIBLE
        } else {
            tvItemTag.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            // INVISIBLE keeps the tick's space, so the text does not shift when the check moves.
            ivFilterRight.visibility = View.INVISIBLE
        }
    }
    
    /**
     * With three items and index 1 checked, selectDefault(0) checks item 0 and unchecks item 1,
     * notifying rows 0 and 1 only. A position outside the list unchecks every item.
     */
    fun selectDefault(position: Int) {
        data.forEachIndexed { index, filterData ->
            if (index == position) {
                if (!filterData.isCheck) {
                    filterData.isCheck = true
                    notifyItemChanged(index)
                }
            } else {
                if (filterData.isCheck) {
                    filterData.isCheck = false
                    notifyItemChanged(index)
                }
            }
        }
    }
}
