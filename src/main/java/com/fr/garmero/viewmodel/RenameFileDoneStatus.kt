/*
 * Sets the view model's downloadStatus to "2", with no logging.
 */
package com.fr.garmero.viewmodel

class RenameFileDoneStatus(
    val model: DownloadDialogViewModel
) {
    suspend fun run(){
        model.downloadStatus.value = "2"
    }
}
