/*
 * Keyed, titled group with a sort position and a list of ChildrenX entries.
 */
package com.fr.garmero.data.bean

data class Children(
    val children: List<ChildrenX>,
    val key: String,
    val sort: Int,
    val title: String,
    val value: String
)
