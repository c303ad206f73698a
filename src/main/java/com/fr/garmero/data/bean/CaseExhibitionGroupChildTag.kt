/*
 * Child tag with its case count and a mutable checked flag, initially false.
 */
package com.fr.garmero.data.bean

data class CaseExhibitionGroupChildTag(
    val alias: String,
    val casusNum: Int,
    val tagId: Int,
    val tagName: String,
    var isChecked: Boolean = false
)
