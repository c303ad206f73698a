/*
 * Wraps one integer audit status; no status codes are defined here.
 */
package com.fr.garmero.data.bean

data class AuditStatusData(
    val status: Int
)
