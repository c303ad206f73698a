/*
 * Immutable record of one linked entry with its sort value, type codes and tags.
 */
package com.fr.garmero.data.bean

data class Detail(
    val enable: Boolean,
    val exhibitionGroupId: Int,
    val id: Int,
    val linkId: Int,
    val linkName: String,
    val linkType: Int,
    val sort: Int,
    val sphereType: Int,
    val tags: List<Tag>
)
