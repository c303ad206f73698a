package com.fr.garmero.ui.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.DynamicFilterData

class NewDynamicFilterAdapter : BaseQuickAdapter<DynamicFilterData, BaseViewHolder>(R.layout.item_filter_list_financial_item) {
    override fun convert(holder: BaseViewHolder, item: DynamicFilterData) {
        val tvTag = holder.getView<TextView>(R.id.tv_item_tag)
        val ivFilterRight = holder.getView<ImageView>(R.id.iv_filter_right)
        tvTag.text = item.name
        // The checked state drives both the blue text and the visible check icon. The unchecked
        // state restores grey text.
        if (item.isCheck){
            tvTag.setTextColor(ContextCompat.getColor(context, R.color.color_0A7CF0))
            ivFilterRight.visibility = View.VISIBLE
        }else{
            tvTag.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // when selection changes.
            ivFilterRight.visibility = View.INVISIBLE
        }
    }

    /**
     * Leaves only `position` checked. Rows whose state does not change are not notified. A
     * position outside the list unchecks every row.
     */
    fun selectDefault(position: Int){
        data.forEachIndexed { index, dynamicFilterData ->
            if (index == position){
                if (!dynamicFilterData.isCheck){
                    dynamicFilterData.isCheck = true
                    notifyItemChanged(index)
                }
            }else{
                if (dynamicFilterData.isCheck){
                    dynamicFilterData.isCheck = false
                    notifyItemChanged(index)
                }
            }
        }
    }
}
