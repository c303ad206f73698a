/*
 * Logs a fixed message and sets the view model's downloadStatus to "2".
 */
package com.fr.garmero.viewmodel

import com.yechaoa.yutilskt.LogUtil

class RenameFileCompleteLog(
    val model: DownloadDialogViewModel
) {
    suspend fun run() {
        LogUtil.i("下载完成")
        model.downloadStatus.value = "2"
    }
}
