/*
 * Reports the exception to LogUtil.e as its toString() text, class name first, then any message.
 */
package com.fr.garmero.viewmodel.detail

import com.yechaoa.yutilskt.LogUtil

suspend fun logFullDetailFavoritesError(e: Exception) {
    LogUtil.e(e.toString())
}
