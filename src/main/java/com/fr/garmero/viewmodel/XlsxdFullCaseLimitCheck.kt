/*
 * Returns the BaseBean from the repository's fullCheckBatchDownloadLimit for caseId, without
 * inspecting it.
 */
package com.fr.garmero.viewmodel

import com.fr.garmero.base.BaseBean

class XlsxdFullCaseLimitCheck(
    val model: DownloadDialogViewModel,
    val caseId: String
) {
    suspend fun run(): BaseBean<String> {
        return model.repository.fullCheckBatchDownloadLimit(caseId)
    }
}
