package com.fr.garmero.data.bean.detail.lawrelevant

/**
 * 更多
 */
data class AboutLawMoreBean(
    var count:Int=0
)
