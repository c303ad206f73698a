/*
 * Pairs a project id with a URL as plain value data.
 */
package com.fr.garmero.data.bean

data class GoCommonDetailFromH5RespData(
    val projectId: String,
    val url: String
)
