/*
 * Lists organizations from a search, coloring the first match of the stored search keyword in each
 * name. Rows already marked selected are dimmed and disabled. multiSelect toggles one row and
 * setReset sets every row at once. Both change isSelected in place, so the next bind shows the new
 * state.
 */
package com.fr.garmero.ui.main.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.Organization
import com.yechaoa.yutilskt.SpUtil

class SearchUnitAdapter :
    BaseQuickAdapter<Organization, BaseViewHolder>(R.layout.item_search_unit) {
    override fun convert(holder: BaseViewHolder, item: Organization) {
        // The keyword is read from SpUtil under "search" on every bind, so a row shows a changed
        // keyword only after it is redrawn.
        holder.setText(
            R.id.tv_name,
            getFocusString(
                item.name,
                SpUtil.getString("search"),
                context.resources.getColor(R.color.color_FF4400, null)
            )
        )
        // A selected row's container is disabled, so it takes no taps until it is unselected
        // again.
        if (item.isSelected) {
            holder.setTextColor(
                R.id.tv_name,
                context.getColor(R.color.color_80333333)
            )
            holder.setEnabled(R.id.cl_search, false)
        } else {
            holder.setTextColor(R.id.tv_name, context.getColor(R.color.color_333333))
            holder.setEnabled(R.id.cl_search, true)
        }

    }

    fun multiSelect(position: Int) {
        data[position].isSelected = !data[position].isSelected
        notifyItemChanged(position)
    }

    /**
     * Sets every item's flag to isAll, then redraws the whole list of the adapter passed in.
     */
    fun setReset(adapter: SearchUnitAdapter, isAll: Boolean) {
        data.forEach {
            it.isSelected = isAll
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Only the first occurrence is colored. For "city office" with the keyword "office", indexOf
     * gives 5 and the span covers characters 5 up to 11. With no match, the uncolored text is
     * returned.
     */
    private fun getFocusString(originString: String, keyword: String, focusColor: Int): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(originString)
        val indexOf = originString.indexOf(keyword)
        if (indexOf < 0) return spannableStringBuilder
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(focusColor),
            indexOf,
            indexOf + keyword.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }
}
