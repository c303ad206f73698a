/*
 * Pairs a fixed title and path with a keyword that can be reassigned.
 */
package com.fr.garmero.data.bean

class DownloadedFileSearchResultBean(
    val title: String,
    val path: String,
    var keyword: String
)
