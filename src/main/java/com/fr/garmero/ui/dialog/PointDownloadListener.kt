/*
 * Handles download-library callbacks for the point-download dialog and updates the dialog's view
 * model as the transfer runs. Starting a transfer sets the view model's status, progress is only
 * logged, and a finished download is handed to the view model to be renamed.
 */
package com.fr.garmero.ui.dialog

import android.net.Uri
import com.download.library.DownloadListenerAdapter
import com.download.library.Extra
import com.fr.garmero.App
import com.fr.garmero.util.DateUtils
import com.yechaoa.yutilskt.LogUtil
import java.io.File

/**
 *@ClassName PointDownloadListener
 */
class PointDownloadListener(private val dialog: PointDownloadDialog) : DownloadListenerAdapter() {

    override fun onStart(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long,
        extra: Extra
    ) {
        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra)
        // Observers of the shared view model read this "1" as the start signal.
        dialog.downloadDialogViewModel.downloadStatus.value = "1"
    }

    override fun onProgress(url: String, downloaded: Long, length: Long, usedTime: Long) {
        LogUtil.i("下载文件path\n url\n$url downloaded\n$downloaded length\n$length usedTime\n$usedTime")
        super.onProgress(url, downloaded, length, usedTime)
    }


    override fun onResult(throwable: Throwable?, path: Uri?, url: String, extra: Extra): Boolean {
        val getExternalFilesDir = App.instance.applicationContext.getExternalFilesDir(null)
        val downPath = "${getExternalFilesDir?.path}/download/监管要点"
        // The name combines the download folder, a fixed prefix, the current time formatted by
        // DateUtils, and an .xlsx suffix.
        val filePath = downPath + "/要点---" + DateUtils.longToString(System.currentTimeMillis()) + ".xlsx"
        // A failed download has no local file to rename
        path?.path?.let { dialog.downloadDialogViewModel.renameFile(File(it), filePath) }
        // The library's default result handling still runs after the rename.
        return super.onResult(throwable, path, url, extra)
    }
}
