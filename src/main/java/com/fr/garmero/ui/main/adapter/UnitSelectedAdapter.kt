/*
 * Fills item_selected_units rows: convert writes each Organization's name into tv_selected. List
 * order and tap handling come from whoever owns the adapter.
 */
package com.fr.garmero.ui.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.Organization

/**
 * The chosen units; tapping a chip removes it (IssuingUnitDialog).
 */
class UnitSelectedAdapter : BaseQuickAdapter<Organization, BaseViewHolder>(R.layout.item_selected_units) {
    override fun convert(holder: BaseViewHolder, item: Organization) {
        holder.setText(R.id.tv_selected, item.name)
    }
}
