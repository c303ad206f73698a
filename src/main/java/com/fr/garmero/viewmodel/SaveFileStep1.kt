/*
 * Sets downloadStatus to "2", reported when the target already exists.
 */
package com.fr.garmero.viewmodel

suspend fun DownloadDialogViewModel.saveFileStep1() {
    downloadStatus.value = "2"
}
