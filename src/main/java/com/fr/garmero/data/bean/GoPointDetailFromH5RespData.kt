/*
 * Pairs a batch id with a project id as value data.
 */
package com.fr.garmero.data.bean

data class GoPointDetailFromH5RespData(
    val batchId: String,
    val projectId: String
)
