/*
 * Serializable case group with an optional category and nested tag data.
 */
package com.fr.garmero.data.bean

import java.io.Serializable

data class CaseClassBean(
    val groupId: Int,
    val name: String,
    val category: String?,
    val groupType: Int,
    val tagData: GroupTag
) : Serializable {

    /**
     * Either group may be null; serialization needs both referenced types Serializable.
     */
    data class GroupTag(
        val exhibitionGroup: ExhibitionGroupBean?,
        val group: Group?
    ) : Serializable
}
