/*
 * Downloads dynamic files for a user and the given emails, then hands the response to the shared
 * handling.
 */
package com.fr.garmero.viewmodel

private suspend fun DownloadDialogViewModel.fetchDynamicFiles(userId: String, type: String, userEmailIds: String, fileName: String, sourceType: String) {
    val response = repository.downloadDynamicFiles(userId, type, userEmailIds)
    dealwithFileResponse(response, type, fileName, sourceType)
}
