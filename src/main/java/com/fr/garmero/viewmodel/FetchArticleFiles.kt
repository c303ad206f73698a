/*
 * Downloads a user's original article files and passes the response to the shared file-response
 * handling.
 */
package com.fr.garmero.viewmodel

private suspend fun DownloadDialogViewModel.fetchArticleFiles(userId: String, type: String, fileName: String, sourceType: String) {
    val response = repository.downloadOriginalArticleFiles(userId, type)
    dealwithFileResponse(response, type, fileName, sourceType)
}
