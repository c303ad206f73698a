package com.fr.garmero.data.bean

/**
 * 专栏分组，分组明细
 */
data class ExhibitionGroupDetailBean(
    val enable: Boolean,
    val exhibitionGroupId: Int,
    val id: Int,
    val linkId: Int,
    val linkName: String,
    val linkType: Int,
    val sort: Int,
    val sphereType: Int,
    val tags: List<ExhibitionGroupTag>
)
