/*
 * Holds one statute's id, name, reference number and status, plus a checked flag.
 */
package com.fr.garmero.data.bean

data class QueryStatuteBean(
    var statuteId: String,
    var statuteName: String,
    var statuteReferenceNo: String,
    var statuteStatus: String,
    var isChecked: Boolean = false
)
