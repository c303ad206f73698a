/*
 * Logs a failed regulation menu request's exception text at error level.
 */
package com.fr.garmero.viewmodel.detail

import com.yechaoa.yutilskt.LogUtil

/**
 * 法规菜单请求失败时的错误日志记录器
 */
class RegulationMenuErrorLogger {
    operator fun invoke(e: Exception) {
        LogUtil.e(e.toString())
    }
}
