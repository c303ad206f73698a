/*
 * Immutable record tied to a casus id, holding company and personal names, fine and confiscate
 * amounts as doubles, and a sort position.
 */
package com.fr.garmero.data.bean

data class CasusPunishObject(
    val casusId: String,
    val companyName: String,
    val companyTypeName: String,
    val confiscate: Double,
    val currencyCompanyTypeName: String,
    val fine: Double,
    val objectId: Int,
    val objectType: String,
    val personalName: String,
    val personalPositionIds: String,
    val punishMethod: String,
    val sort: Int,
    val typeId: Int
)
