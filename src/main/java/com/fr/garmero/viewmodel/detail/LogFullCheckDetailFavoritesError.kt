/*
 * Logs one line with LogUtil.e: the exception's class name and, if present, its message.
 */
package com.fr.garmero.viewmodel.detail

import com.yechaoa.yutilskt.LogUtil

suspend fun logFullCheckDetailFavoritesError(e: Exception) {
    LogUtil.e(e.toString())
}
