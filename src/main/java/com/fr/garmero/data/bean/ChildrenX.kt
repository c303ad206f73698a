/*
 * Holds a keyed, titled, sortable entry whose children may be of any type.
 */
package com.fr.garmero.data.bean

data class ChildrenX(
    val children: List<Any>,
    val key: String,
    val sort: Int,
    val title: String,
    val value: String
)
