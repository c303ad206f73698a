package com.fr.garmero.ui.main.home.detail.screen

/**
 * 邮箱信息
 *
 * @property id Int - id
 * @property email String - 邮箱地址
 * @property isChecked Boolean - 是否被选中
 * @property isAllowDelete Boolean - 是否允许被删除
 */
data class EmailInfo(
    val id: Int? = null,
    val email: String,
    var isChecked: Boolean = false,
    val isAllowDelete: Boolean = true
)
