/*
 * Holds an immutable project id and tag, and equality compares both values.
 */
package com.fr.garmero.data.bean

data class SetPointGroupTagFromH5RespData(
    val projectId: String,
    val tag: String
)
