/*
 * Shows a list of default organizations whose rows can be marked selected. Selected rows are drawn
 * in a faded text color and disabled. multiSelect flips one row and setReset sets all rows to the
 * same state, and each then triggers a redraw.
 */
package com.fr.garmero.ui.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.Organization

class UnitDefaultAdapter : BaseQuickAdapter<Organization, BaseViewHolder>(R.layout.item_default_units) {
    override fun convert(holder: BaseViewHolder, item: Organization) {
        holder.apply {
            setText(R.id.tv_item_default, item.name)
            // Selection changes only the text color and the enabled state of the container here.
            if (item.isSelected) {
                setBackgroundResource(R.id.cl_default, R.drawable.bg_default_unit_selected)
                setTextColor(
                    R.id.tv_item_default,
                    context.resources.getColor(R.color.color_80292929, null)
                )
                setEnabled(R.id.cl_default, false)
            } else {
                setBackgroundResource(R.id.cl_default, R.drawable.bg_default_unit_selected)
                setTextColor(
                    R.id.tv_item_default,
                    context.resources.getColor(R.color.color_292929, null)
                )
                setEnabled(R.id.cl_default, true)
            }
        }
    }

    /**
     * Toggles the flag in place, so calling it twice on the same position restores the original
     * state. An index outside the list throws.
     */
    fun multiSelect(position: Int) {
        data[position].isSelected = !data[position].isSelected
        notifyItemChanged(position)
    }
    /**
     * Passing true marks all rows selected and disabled, and false enables them all again. The
     * whole list is redrawn through the adapter passed as the argument.
     */
    fun setReset(adapter: UnitDefaultAdapter, isAll: Boolean) {
        data.forEach {
            it.isSelected = isAll
        }
        adapter.notifyDataSetChanged()
    }
}
