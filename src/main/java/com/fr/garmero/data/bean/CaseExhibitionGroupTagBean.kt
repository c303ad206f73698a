/*
 * Holds one exhibition group's tag data, with detail tags and a selection flag that stay mutable
 * after construction.
 */
package com.fr.garmero.data.bean

/**
 * As a data class, equality and copy include the mutable isChecked and details fields, so toggling
 * selection changes equality.
 */
data class CaseExhibitionGroupTagBean(
        // 案例数量
        val casusNum: Int,
        // 展会组标签
        var details: List<CaseExhibitionGroupTagDetail>,
        // 展会组id
        val exhibitionGroupId: Int,
        // 展会组名称
        val exhibitionGroupName: String,
        // 是否展示二级分类
        val showSubTag: Boolean,
        // 选中状态
        var isChecked: Boolean = false
)
