/*
 * Requests the files of caseId through downloadXlsxdCaseFiles, then hands the response, type,
 * fileName and sourceType to the view model's dealwithFileResponse.
 */
package com.fr.garmero.viewmodel

class XlsxdCaseDownloadTask(
    val model:DownloadDialogViewModel,
    val caseId:String,
    val type:String,
    val userEmailIds:String,
    val fileName:String,
    val sourceType:String
){
    suspend fun run() {
        val response = model.repository.downloadXlsxdCaseFiles(caseId, type, userEmailIds)
        model.dealwithFileResponse(response, type, fileName, sourceType)
    }
}
