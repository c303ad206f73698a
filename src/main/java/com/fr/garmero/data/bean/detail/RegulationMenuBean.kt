/*
 * Holds one entry of a regulation menu tree: as a BaseExpandNode, its childNode list carries
 * nested entries, while level, parentId and isSelected record where it sits and whether it is
 * chosen.
 */
package com.fr.garmero.data.bean.detail

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

data class RegulationMenuBean(
    var id: String = "",//条文id ，数据对象的id
    var paragraphId: Int = 0,
    var content: String = "",
    var startType: String = "",
    var level: Int = 0, //条文层级（一级，二级，。。。）
    var parentId: String? = null,
    var isShowArrow: Boolean = false,
    /**
     * 是否选中
     */
    var isSelected: Boolean = false,
    //单个条文的多个子元素(篇，章，节。。。。。。。。。。。)
    override var childNode: MutableList<BaseNode>? = null,
) : BaseExpandNode() {

    init {
        // Each node starts expanded rather than collapsed, whichever constructor values are given.
        isExpanded = true
    }

    companion object {

        /**
         * Values meant for the level field.
         */
        const val LEVEL_ONE = 1
        const val LEVEL_TWO = 2
        const val LEVEL_THREE = 3
    }
}
