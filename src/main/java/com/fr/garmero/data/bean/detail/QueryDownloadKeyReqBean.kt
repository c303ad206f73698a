/*
 * Request payload listing ids for a download-key query; type defaults to 1.
 */
package com.fr.garmero.data.bean.detail

data class QueryDownloadKeyReqBean(
    val ids: List<String>,
    val type: Int = 1,
    val userEmailIds: String = "",
)
