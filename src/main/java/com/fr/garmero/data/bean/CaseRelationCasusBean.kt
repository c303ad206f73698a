/*
 * Immutable value pairing a casus identifier string with its title.
 */
package com.fr.garmero.data.bean

data class CaseRelationCasusBean(
    val casusId: String,
    val title: String
)
