/*
 * Holds an exhibition group's id and name with its ExhibitionGroupDetailBean rows.
 */
package com.fr.garmero.data.bean

data class ExhibitionGroupBean(
    val exhibitionGroupId: Int,
    val exhibitionGroupName: String,
    val details: List<ExhibitionGroupDetailBean>
)
