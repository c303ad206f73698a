package com.fr.garmero.data.bean

/**
 * 专栏，分组，分组明细，标签
 */
data class ExhibitionGroupTag(
    val alias: String,
    val tagId: Int,
    val tagName: String
)
