/*
 * Logs a failed case request's exception text at info level through LogUtil.
 */
package com.fr.garmero.viewmodel.detail

import com.yechaoa.yutilskt.LogUtil

/**
 * 案例详情接口请求失败的日志记录器
 */
class CaseInfoErrorLogger {
    /**
     * 记录案例请求失败的错误信息
     *
     * @param e 请求失败的异常对象
     */
    operator fun invoke(e: Exception) {
        LogUtil.i(e.toString())
    }
}
