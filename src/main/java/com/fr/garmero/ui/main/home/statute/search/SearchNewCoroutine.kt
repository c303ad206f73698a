/*
 * Searches news for StatuteViewModel: it first checks non-empty reference-number-only content on
 * Dispatchers.IO, then posts search_news_by_types results for params to searchNewsBean.
 */
package com.fr.garmero.ui.main.home.statute.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StatuteViewModel.searchNewCoroutine(
    isConditionOnlyReferenceNo: Boolean,
    content: String,
    params: HashMap<String, Any?>
) {
    if (isConditionOnlyReferenceNo && content.isNotEmpty()) {
        isCompleteReferenceNo.value =
            withContext(Dispatchers.IO) {
                searchNewReferenceNoCheck(content)
            }

    }

    searchNewsBean.value = repository.search_news_by_types(params.toRequestBody())

}
