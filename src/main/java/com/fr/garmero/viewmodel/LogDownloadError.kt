/*
 * Logs an exception's message as an error, or an empty string when it is null.
 */
package com.fr.garmero.viewmodel

import com.yechaoa.yutilskt.LogUtil

private fun logDownloadError(e: Exception) {
    LogUtil.e(e.message ?: "")
}
