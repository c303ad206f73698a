/*
 * Immutable tag record; equals, hashCode and copy come from all seven properties.
 */
package com.fr.garmero.data.bean

data class Tag(
    val alias: String,
    val casusId: String,
    val id: Int,
    val reasonContent: String,
    val reasonId: Int,
    val tagId: Int,
    val tagName: String
)
