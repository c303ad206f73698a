package com.fr.garmero.data.bean

/**
 * 发起反馈的参数类
 */
data class FeedbackBodyBean(
    val content: String,
    val files: List<ImageFile>,
    val mobile: String,
    val type: Int
)
