/*
 * Shows a three-level menu tree of RegulationMenuBean nodes, with one item provider per level and
 * child click listeners on each level's title view. The row type comes straight from the bean's
 * level, and singleSelect keeps at most one bean selected.
 */
package com.fr.garmero.ui.main.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.fr.garmero.R
import com.fr.garmero.data.bean.detail.RegulationMenuBean

class RegulationMenuAdapter : BaseNodeAdapter() {

    init {
        addItemProvider(LevelOneProvider())
        addItemProvider(LevelTwoProvider())
        addItemProvider(LevelThreeProvider())
        addChildClickViewIds(R.id.tv_one_title)
        addChildClickViewIds(R.id.tv_two_title)
        addChildClickViewIds(R.id.tv_three_title)
    }

    /**
     * Every node must be a RegulationMenuBean or the cast throws. Levels 1 to 3 map to view types
     * 1 to 3, and any other level gets -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val bean = data[position] as RegulationMenuBean
        return when (bean.level) {
            1 -> 1
            2 -> 2
            3 -> 3
            else -> -1
        }
    }

    /**
     * Only rows whose flag actually changes are redrawn: moving the selection from index 0 to
     * index 2 issues two notifyItemChanged calls. A position outside the list clears every
     * selection.
     */
    fun singleSelect(position: Int) {
        data.forEachIndexed { index, item ->
            val bean = item as RegulationMenuBean
            if (index == position) {
                if (!bean.isSelected) {
                    bean.isSelected = true
                    notifyItemChanged(index)
                }
            } else {
                if (bean.isSelected) {
                    bean.isSelected = false
                    notifyItemChanged(index)
                }
            }
        }
    }

    companion object {
        const val EXPAND_COLLAPSE_PAYLOAD = 110
    }
}
