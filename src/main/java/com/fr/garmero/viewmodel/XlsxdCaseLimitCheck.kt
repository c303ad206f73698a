/*
 * Calls the repository's checkBatchDownloadLimit for caseId and returns its BaseBean result
 * unchanged.
 */
package com.fr.garmero.viewmodel

import com.fr.garmero.base.BaseBean

class XlsxdCaseLimitCheck(
    private val model: DownloadDialogViewModel,
    private val caseId: String
) {
    suspend fun run(): BaseBean<String> {
        return model.repository.checkBatchDownloadLimit(caseId)
    }
}
