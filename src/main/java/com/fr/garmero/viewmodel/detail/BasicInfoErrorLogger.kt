package com.fr.garmero.viewmodel.detail

import com.yechaoa.yutilskt.LogUtil

/**
 * 基础信息接口调用失败时的日志输出工具
 */
class BasicInfoErrorLogger {
    /**
     * 记录加载基础信息时发生的报错
     *
     * @param e 失败返回的 Exception 异常对象
     */
    operator fun invoke(e: Exception) {
        // Only the exception's string form is logged, without its stack trace.
        LogUtil.e(e.toString())
    }
}
