/*
 * Logs the exception's string form at error level through LogUtil.
 */
package com.fr.garmero.viewmodel.detail

import com.yechaoa.yutilskt.LogUtil

fun logRestrictedLevelError(e: Exception) {
    LogUtil.e(e.toString())
}
