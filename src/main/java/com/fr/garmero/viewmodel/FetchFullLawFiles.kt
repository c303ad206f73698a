/*
 * Downloads full law files for a user and the given emails, then passes the response to the shared
 * handling.
 */
package com.fr.garmero.viewmodel

private suspend fun DownloadDialogViewModel.fetchFullLawFiles(userId: String, type: String, userEmailIds: String, fileName: String, sourceType: String) {
    val response = repository.downloadFullLawFiles(userId, type, userEmailIds)
    dealwithFileResponse(response, type, fileName, sourceType)
}
