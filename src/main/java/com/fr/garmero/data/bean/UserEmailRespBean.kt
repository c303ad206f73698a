/*
 * One email entry with its status, enabled and default flags, and numeric id.
 */
package com.fr.garmero.data.bean

data class UserEmailRespBean(
    val email: String,
    val status: Int,
    val enable: Boolean,
    val isDefault: Boolean,
    val id: Int
)
