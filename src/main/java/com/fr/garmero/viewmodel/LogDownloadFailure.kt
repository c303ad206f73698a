/*
 * Sets the download status to "3" and logs the error, with a fixed fallback text when the message
 * is null.
 */
package com.fr.garmero.viewmodel

import com.yechaoa.yutilskt.LogUtil

private fun DownloadDialogViewModel.logDownloadFailure(error: Throwable) {
    downloadStatus.value = "3"
    LogUtil.e(error.message ?: "文件下载失败")
}
