/*
 * Hands LogUtil.e the exception's toString(), so the exception's class name precedes any message.
 */
package com.fr.garmero.viewmodel.detail

import com.yechaoa.yutilskt.LogUtil

suspend fun logDeleteDetailFavoritesError(e: Exception) {
    LogUtil.e(e.toString())
}
