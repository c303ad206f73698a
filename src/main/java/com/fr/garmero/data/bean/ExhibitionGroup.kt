/*
 * Holds an exhibition group's id and name with its Detail entries.
 */
package com.fr.garmero.data.bean

data class ExhibitionGroup(
    val details: List<Detail>,
    val exhibitionGroupId: Int,
    val exhibitionGroupName: String
)
