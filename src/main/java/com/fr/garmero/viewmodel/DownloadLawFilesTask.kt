/*
 * Requests files for userId from the view model's repository, then hands the response, with the
 * same type, fileName and sourceType, to dealwithFileResponse.
 */
package com.fr.garmero.viewmodel

class DownloadLawFilesTask (
    val model:DownloadDialogViewModel,
    val userId:String,
    val type:String,
    val userEmailIds:String,
    val fileName:String,
    val sourceType:String
){
    suspend fun run() {
        val response = model.repository.downloadFiles(userId, type, userEmailIds)
        model.dealwithFileResponse(response, type, fileName, sourceType)
    }
}
