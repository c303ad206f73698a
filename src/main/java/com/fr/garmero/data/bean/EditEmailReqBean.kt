package com.fr.garmero.data.bean

/**
 * @Description 修改邮箱请求
 */
data class EditEmailReqBean(
    val id: Int? = null,
    val email: String,
    val enable: Boolean = true,
    val status: Int = 1,
)
