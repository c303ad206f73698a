/*
 * Immutable name and checked flag, so changing the selection requires a copy.
 */
package com.fr.garmero.data.bean

data class PunishCompanyTypeAdapterDataBean(
    val isChecked: Boolean,
    val name: String
)
