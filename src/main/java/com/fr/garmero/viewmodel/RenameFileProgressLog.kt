/*
 * Logs download progress and sets the view model's downloadStatus to "1".
 */
package com.fr.garmero.viewmodel

import com.yechaoa.yutilskt.LogUtil
import kotlin.jvm.internal.Ref

class RenameFileProgressLog(
    val currentLength: Ref.LongRef,
    val contentLength: Long,
    val model: DownloadDialogViewModel
) {
    suspend fun run() {
        // currentLength is a shared Ref, so its value is read only when run is called.
        LogUtil.i("正在下载:${currentLength.element}" + " / " + contentLength)
        model.downloadStatus.value = "1"
    }
}
