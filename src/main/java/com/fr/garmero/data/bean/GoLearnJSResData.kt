/*
 * Holds a type, URL, file path, content and file name together.
 */
package com.fr.garmero.data.bean

data class GoLearnJSResData(
    val type: String,
    val url: String,
    val filePath: String,
    val content: String,
    val fileName: String,
)
