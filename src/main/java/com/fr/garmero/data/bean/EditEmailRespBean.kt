package com.fr.garmero.data.bean

/**
 * @Description 修改邮箱返回
 */
data class EditEmailRespBean(
    val createTime: String,
    val createUserId: Int,
    val email: String,
    val enable: Boolean,
    val id: Int,
    val userId: Int
)
