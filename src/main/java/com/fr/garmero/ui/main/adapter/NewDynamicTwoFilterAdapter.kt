package com.fr.garmero.ui.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.DynamicTwoFilterData

class NewDynamicTwoFilterAdapter : BaseQuickAdapter<DynamicTwoFilterData, BaseViewHolder>(R.layout.item_filter_list_financial_item) {
    override fun convert(holder: BaseViewHolder, item: DynamicTwoFilterData) {
        val tvTag = holder.getView<TextView>(R.id.tv_item_tag)
        val ivFilterRight = holder.getView<ImageView>(R.id.iv_filter_right)
        tvTag.text = item.name
        // Checked rows show blue text and the check icon. Unchecked rows get grey text and a
        // hidden icon.
        if (item.isCheck){
            tvTag.setTextColor(ContextCompat.getColor(context, R.color.color_0A7CF0))
            ivFilterRight.visibility = View.VISIBLE
        }else{
            tvTag.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            // INVISIBLE keeps the icon's width reserved, so toggling selection does not move the
            // label.
            ivFilterRight.visibility = View.INVISIBLE
        }
    }

    /**
     * Makes `position` the single checked entry and notifies only rows whose flag flipped. An
     * out-of-range position leaves nothing checked.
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
