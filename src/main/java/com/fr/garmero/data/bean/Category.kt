/*
 * Label with an optional value; only the value may be null.
 */
package com.fr.garmero.data.bean

data class Category(
        var label: String,
        var value: String?
)
