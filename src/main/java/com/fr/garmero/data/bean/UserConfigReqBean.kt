/*
 * Request body pairing a numeric config type with its string content.
 */
package com.fr.garmero.data.bean

data class UserConfigReqBean(
    val type: Int,
    val content: String
)
