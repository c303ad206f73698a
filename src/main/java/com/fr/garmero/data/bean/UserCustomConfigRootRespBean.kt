/*
 * Config record whose content may be null; content and type can be reassigned after construction.
 */
package com.fr.garmero.data.bean

data class UserCustomConfigRootRespBean(
    val id: Float,
    val userId: Float,
    var content: String?,
    var type: Int
)
