/*
 * Writes e.toString() via LogUtil.e; the stack trace itself is not passed along.
 */
package com.fr.garmero.viewmodel.detail

import com.yechaoa.yutilskt.LogUtil

suspend fun logFullDeleteDetailFavoritesError(e: Exception) {
    LogUtil.e(e.toString())
}
