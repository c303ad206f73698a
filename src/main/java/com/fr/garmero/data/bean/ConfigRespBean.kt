package com.fr.garmero.data.bean

/**
 * @description   配置项响应
 */
data class ConfigRespBean(
    val id: Int,
    val status: Int,
    val type: Int
)
