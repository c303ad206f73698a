/*
 * Logs the exception's string form at error level through LogUtil.
 */
package com.fr.garmero.viewmodel.detail

import com.yechaoa.yutilskt.LogUtil

fun logRegulationLawError(e: Exception) {
    LogUtil.e(e.toString())
}
