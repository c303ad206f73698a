/*
 * Immutable record of one associated statute, with numeric and string metadata and the
 * organizations linked to it.
 */
package com.fr.garmero.data.bean.detail

data class AssociationsData(
    val applicableArea: Int,
    val associatedType: String,
    val lawHierarchy: Int,
    val organizations: List<Organization>,
    val publishDate: String,
    val referenceNo: String,
    val stage: Int,
    val status: String,
    val statuteId: String,
    val statuteSecurityLevel: String,
    val statuteTitle: String,
    val type: Int
) {
    /**
     * Nested, so it is named AssociationsData.Organization; its equality compares both name and
     * organizationId.
     */
    data class Organization(
        val name: String,
        val organizationId: Int
    )
}
