/*
 * Logs completion and sets downloadStatus to "2" after a full copy.
 */
package com.fr.garmero.viewmodel

import com.yechaoa.yutilskt.LogUtil

suspend fun DownloadDialogViewModel.saveFileStep3() {
    LogUtil.i("下载完成")
    downloadStatus.value = "2"
}
