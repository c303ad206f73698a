package com.fr.garmero.data.bean

/**
 * tags may be null; isChecked starts false and counts in equals and hashCode, so toggling changes
 * equality.
 */
data class CaseExhibitionGroupTagDetail(
        // 案例数量
        val casusNum: Int,
        // 启用状态
        val enable: Boolean,
        // 展会组id
        val exhibitionGroupId: Int,
        // id
        val id: Int,
        // 关联id
        val linkId: Int,
        // 关联名称
        val linkName: String,
        // 关联类型
        val linkType: Int,
        // 排序信息
        val sort: Int,
        // 领域类型
        val sphereType: Int,
        // 标签列表
        var tags: List<CaseExhibitionGroupChildTag>?,
        // 选中状态
        var isChecked: Boolean = false
)
