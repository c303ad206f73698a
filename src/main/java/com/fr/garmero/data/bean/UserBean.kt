package com.fr.garmero.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 用户信息 (users/me). Every field has a default, so Gson keeps the default for a missing field.
 */
@Parcelize
data class UserBean(
    val userId: Int = 0,
    val nick: String = "",
    val avatar: String = "",
    val wxNick: String = "",
    val name: String = "",
    val mobile: String? = null,
    val email: String? = null,
    val company: String? = null,
    val department: String? = null,
    val position: String? = null,
    val cardUrl: String? = null,
    // 认证状态
    val auditStatus: Int = 0
) : Parcelable
