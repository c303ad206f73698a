/*
 * Runs a full-text statute search, first checking whether the reference number is complete when it
 * is the only non-empty condition, then publishing the results.
 */
package com.fr.garmero.ui.main.home.statute.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 执行全文检索的操作.
 * @param isConditionOnlyReferenceNo 现在的搜索条件是否仅有文号
 * @param referenceNo String 文号
 * @param params HashMap<String, Any?> 搜索条件
 */
suspend fun StatuteViewModel.runFullSearch(
    isConditionOnlyReferenceNo: Boolean,
    referenceNo: String,
    params: HashMap<String, Any?>
) {
    if (isConditionOnlyReferenceNo && referenceNo.isNotEmpty()) {
        val isNeggIsValidReferenceNo = isCompleteReferenceNo
        // The check runs on the IO dispatcher, and the value is set back on the caller's context.
        isNeggIsValidReferenceNo.value = withContext(Dispatchers.IO) {
            checkReferenceNoForFullSearch(referenceNo)
        }
    }

    val body = params.toRequestBody()

    val data = repository.fullSearch(body)
    // A null result leaves the previous search result in place.
    if (data != null) {
        fullStatuteBean.value = data
    }
}
