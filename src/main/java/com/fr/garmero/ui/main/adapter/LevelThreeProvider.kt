package com.fr.garmero.ui.main.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fr.garmero.R
import com.fr.garmero.data.bean.detail.RegulationMenuBean

/**
 * @desc   法规适用item的三级菜单
 */
class LevelThreeProvider  (override val itemViewType: Int=3,
                           override val layoutId: Int= R.layout.item_regulation_three_provider) : BaseNodeProvider() {
    /**
     * Level-three rows (view type 3) have no arrow and no click handling. Only the title and its
     * colour are bound: blue when selected, otherwise the translucent dark colour.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val itemBean = item as RegulationMenuBean
        helper.setText(R.id.tv_three_title, itemBean.content)
        helper.setTextColor(
            R.id.tv_three_title, ContextCompat.getColor(
                context,
                if (itemBean.isSelected) R.color.color_1F66FF else R.color.color_A6000000
            )
        )
    }
}
