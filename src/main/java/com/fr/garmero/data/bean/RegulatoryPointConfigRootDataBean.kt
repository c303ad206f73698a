package com.fr.garmero.data.bean

/**
 * 应检业务点配置列表 的root数据模型
 */
data class RegulatoryPointConfigRootDataBean(
    /**
     * 应检的业务点组
     */
    val project: List<RegulatoryPointConfigDataBean>? = null
)
