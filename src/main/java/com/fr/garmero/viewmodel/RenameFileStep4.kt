/*
 * Sets downloadStatus to "3", the value reported when copying fails.
 */
package com.fr.garmero.viewmodel

suspend fun DownloadDialogViewModel.renameFileStep4() {
    downloadStatus.value = "3"
}
