/*
 * Tree node naming its parent, with a check flag that defaults to false.
 */
package com.fr.garmero.data.bean

data class Child(
    var parentId: Int,
    var parentName: String,
    val hasChildren: Boolean,
    val id: Int,
    val name: String,
    var isChecked: Boolean = false
)
