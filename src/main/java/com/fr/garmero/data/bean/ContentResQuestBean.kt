package com.fr.garmero.data.bean

/**
 * Body of the report generation request.
 */
data class ContentResQuestBean(
    val content: String
)
