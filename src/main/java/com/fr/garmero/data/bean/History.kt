package com.fr.garmero.data.bean

/**
 * id may be null, and type is 1 when not given.
 */
data class History(
    val id: Int? = null,
    val name: String?,
    val insertTime: String?,
    val type: Int = 1
)
