/*
 * Holds a mutable name and an optional id that defaults to null when omitted.
 */
package com.fr.garmero.data.bean

data class DynamicBean(var id: String? = null, var name: String)
