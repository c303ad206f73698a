/*
 * Logs an upload exception's string at info level and rethrows nothing.
 */
package com.fr.garmero.ui.main.home.detail

import com.yechaoa.yutilskt.LogUtil

/**
 * Error handler
 */
class UploadImgOssErrorHandler {

    suspend fun handle(e: Exception) {
        LogUtil.i(e.toString())
    }
}
