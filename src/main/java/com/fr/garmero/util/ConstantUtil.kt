package com.fr.garmero.util

/**
 * Values returned by CommonUtil.getUserState().
 */
object ConstantUtil {
    const val USER_STATE_NOT_LOGIN = 0 // 未登录
    const val USER_STATE_LOGIN = 1 // 已登录
    const val USER_STATE_VIP = 2 // 会员
}
