/*
 * Sets downloadStatus to "3", the same value that renameFileStep4 sets.
 */
package com.fr.garmero.viewmodel

suspend fun DownloadDialogViewModel.saveFileStep4() {
    downloadStatus.value = "3"
}
