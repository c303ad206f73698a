/*
 * Logs the bytes copied against the total and sets downloadStatus to "1" while copying.
 */
package com.fr.garmero.viewmodel

import com.yechaoa.yutilskt.LogUtil

suspend fun DownloadDialogViewModel.saveFileStep2(sumLength: Long, newLength: Long) {
    LogUtil.i("正在下载:$sumLength / $newLength")
    downloadStatus.value = "1"
}
