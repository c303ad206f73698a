/*
 * Pairs a statute id with its title as an immutable value.
 */
package com.fr.garmero.data.bean

data class CaseRelatedStatuteBean(
    val statuteId: String,
    val title: String,
)
