/*
 * Downloads a case's full files for the given emails and passes the response to the shared
 * handling.
 */
package com.fr.garmero.viewmodel

private suspend fun DownloadDialogViewModel.fetchFullCaseFiles(caseId: String, type: String, userEmailIds: String, fileName: String, sourceType: String) {
    val response = repository.downloadFullCaseFiles(caseId, type, userEmailIds)
    dealwithFileResponse(response, type, fileName, sourceType)
}
