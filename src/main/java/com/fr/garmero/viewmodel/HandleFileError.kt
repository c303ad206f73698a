/*
 * Sets the download status to "3" and shows the error message in a toast.
 */
package com.fr.garmero.viewmodel

import android.text.Html

import com.yechaoa.yutilskt.ToastUtil

private fun DownloadDialogViewModel.handleFileError(fileErrorData: DownloadDialogViewModel.FileErrorData) {
    downloadStatus.value = "3"
    // Flag 0 parses the HTML so the toast shows text without markup.
    ToastUtil.show(Html.fromHtml(fileErrorData.message, 0).toString())
}
