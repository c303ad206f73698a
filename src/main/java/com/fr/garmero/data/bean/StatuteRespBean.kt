/*
 * Holds a statute's identifier and title as non-null, read-only strings.
 */
package com.fr.garmero.data.bean

data class StatuteRespBean(
    val statuteId: String, // 法规id
    val statuteTitle: String // 法规标题
)
