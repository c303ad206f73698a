package com.fr.garmero.data.bean

/**
 * 应检业务点配置列表
 */
data class RegulatoryPointConfigDataBean(
    /**
     * 业务点ID
     */
    var projectId: String,
    /**
     * 不检业务点ID 组
     */
    val groupIds: List<Int>? = null,
    /**
     * 检查顺序
     */
    val order: List<Int>? = null
)
