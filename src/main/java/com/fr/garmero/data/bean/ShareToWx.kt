/*
 * Immutable pair of a title and a URL, neither nullable.
 */
package com.fr.garmero.data.bean

data class ShareToWx(
    val title: String,
    val url: String
)
