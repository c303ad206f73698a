package com.fr.garmero.data.bean.detail.lawrelevant

/**
 * 法规解读
 */
data class RegulationInterpretationBean(
    var type: Int = 0,
    var time: String = "",
    var userName: String = "",
    var content: String = "",
    var relationId: String = "",//相关id
    var title: String = "",
    var ruleType: Int = 0,
    var securityLevel: String = "",
    var limit: Boolean = false,

    )
