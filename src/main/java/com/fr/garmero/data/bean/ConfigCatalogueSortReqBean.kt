/*
 * Pairs string content with an integer type that defaults to 3 when not passed.
 */
package com.fr.garmero.data.bean

data class ConfigCatalogueSortReqBean(
    val type: Int = 3,
    val content: String
)
