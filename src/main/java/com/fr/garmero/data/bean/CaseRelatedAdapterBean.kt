package com.fr.garmero.data.bean

/**
 * 类名：com.fr.garmero.data.bean.CaseRelatedAdapterBean
 */
data class CaseRelatedAdapterBean (
    val id: String,
    val title: String,
    val type: String,
)
