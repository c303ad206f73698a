/*
 * Groups a list of type strings under one integer category value.
 */
package com.fr.garmero.data.bean

data class QueryPunishAllCompanyBean (
    val category: Int,
    val types: List<String>
)
