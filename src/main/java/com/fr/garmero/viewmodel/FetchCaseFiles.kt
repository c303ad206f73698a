/*
 * Downloads a case's files for the given emails and hands the response to the shared handling.
 */
package com.fr.garmero.viewmodel

private suspend fun DownloadDialogViewModel.fetchCaseFiles(caseId: String, type: String, userEmailIds: String, fileName: String, sourceType: String) {
    val response = repository.downloadCaseFiles(caseId, type, userEmailIds)
    dealwithFileResponse(response, type, fileName, sourceType)
}
