/*
 * Holds one configuration entry with an integer id and mutable string value and type.
 */
package com.fr.garmero.data.bean

data class ConfigBean(
    var id: Int,
    var value: String,
    var type: String
)
