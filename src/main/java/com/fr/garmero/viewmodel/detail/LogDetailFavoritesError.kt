/*
 * Sends e.toString() to LogUtil.e, so an exception without a message shows only its class name.
 */
package com.fr.garmero.viewmodel.detail

import com.yechaoa.yutilskt.LogUtil

suspend fun logDetailFavoritesError(e: Exception) {
    LogUtil.e(e.toString())
}
