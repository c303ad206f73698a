/*
 * Classification entry with key, title, value, sort order and child items.
 */
package com.fr.garmero.data.bean

data class DynamicClassifyBean(
    val children: List<Children>,
    val key: String,
    val sort: Int,
    val title: String,
    val value: String
)
