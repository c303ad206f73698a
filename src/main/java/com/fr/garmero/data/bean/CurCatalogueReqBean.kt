/*
 * Carries a catalogue query's parameters: only reportId is required, the two publish dates default
 * to null and the other fields default to fixed values.
 */
package com.fr.garmero.data.bean

data class CurCatalogueReqBean(
    val reportId: String,
    val applicableArea: String = "",
    val exactMatch: Boolean = true, // true
    val organizationName: String = "",
    val beginPublishDate: String? = null,
    val endPublishDate: String? = null,
    val sort: Int = 1, // 1
    val showContentHit: Boolean = true, // true
    val reportVersionType: Int = 2 // 2
)
