/*
 * Requests the files of caseId through downloadXlsxdFullCaseFiles, then hands the response, with
 * type, fileName and sourceType, to the view model's dealwithFileResponse.
 */
package com.fr.garmero.viewmodel

class XlsxdFullCaseDownloadTask(
    val model:DownloadDialogViewModel,
    val caseId:String,
    val type:String,
    val userEmailIds:String,
    val fileName:String,
    val sourceType:String
){
    suspend fun run() {
        val response = model.repository.downloadXlsxdFullCaseFiles(caseId, type, userEmailIds)
        model.dealwithFileResponse(response, type, fileName, sourceType)
    }
}
