/*
 * Passes the exception's toString() text, its class name plus any message, to LogUtil.e.
 */
package com.fr.garmero.viewmodel.detail

import com.yechaoa.yutilskt.LogUtil

suspend fun logCheckDetailFavoritesError(e: Exception) {
    LogUtil.e(e.toString())
}
