/*
 * Logs an OSS signature failure at info level using the exception's toString text.
 */
package com.fr.garmero.ui.main.home.detail

import com.yechaoa.yutilskt.LogUtil

suspend fun logOssSignatureError(e: Exception) {
    LogUtil.i(e.toString())
}
