/*
 * Handles a failed statute search by writing an error-level entry through LogUtil.
 */
package com.fr.garmero.ui.main.home.statute.search

import com.yechaoa.yutilskt.LogUtil

suspend fun searchByErrorHandler(e: Exception) {
    LogUtil.e("")

}
