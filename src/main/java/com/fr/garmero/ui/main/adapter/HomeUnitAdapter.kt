package com.fr.garmero.ui.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.Organization

/**
 * The chosen issuing units as removable chips; the hosts remove a unit on item click.
 */
class HomeUnitAdapter : BaseQuickAdapter<Organization, BaseViewHolder>(R.layout.item_home_add_units) {

    override fun convert(holder: BaseViewHolder, item: Organization) {
        holder.setText(R.id.tv_add, item.name)
    }
}
