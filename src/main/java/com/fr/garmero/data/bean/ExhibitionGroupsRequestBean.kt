/*
 * Holds a group's nullable id and name plus a list of named links.
 */
package com.fr.garmero.data.bean

data class ExhibitionGroupsRequestBean(
    val details: List<Detail>,
    val id: Int?,
    val name: String?
) {
    /**
     * Each entry names one link, identified by linkId and linkType.
     */
    data class Detail(
        val linkId: Int,
        val linkType: Int,
        val name: String
    )
}
