/*
 * Runs a statute search for StatuteViewModel and publishes the result to statuteBean. A count-only
 * probe comes first. When it finds two or fewer hits, the content is split into participle groups,
 * and one joined group may replace the query. The helper edits params in place and returns true
 * only after it has set statuteBean itself. Otherwise the caller searches with the original
 * params.
 */
package com.fr.garmero.ui.main.home.statute.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
* @description 搜索 协程, 结果较少时按内容分词重新搜索
*
* */
suspend fun StatuteViewModel.searchCoroutine(
    isConditionOnlyReferenceNo: Boolean,
    content: String,
    params:HashMap<String,Any?>){

    // The reference-number check runs only for reference-number-only searches with non-empty text,
    // on Dispatchers.IO, before any search.
    if (isConditionOnlyReferenceNo && content.isNotEmpty()) {
        isCompleteReferenceNo.value =
            withContext(Dispatchers.IO) {
                repository.isCompleteReferenceNo(content)
            }
    }

    // The plain search runs only when the helper did not already fill statuteBean.
    if (!searchWithContentParticiple(this,params)) {
        statuteBean.value =
            repository.search(
                params.toRequestBody()
            )
    }

}

private suspend fun searchWithContentParticiple(viewModel: StatuteViewModel,params: HashMap<String, Any?>): Boolean {
    viewModel.repository.search(with(viewModel) { HashMap<String, Any?>().apply {
            putAll(params)
            // The probe works on a copy, so this flag never reaches the caller's params.
            put("justNeedCountSearchKey", -1)
        }.toRequestBody() })?.apply {
            // Only totals of 0, 1 or 2 trigger splitting; a null probe result skips this block and
            // returns false.
            if (this.total <= 2) {
                val contentTemp = (params["content"] as? String) ?: ""
                // Content of four characters or fewer, or content already containing "+", is
                // searched unchanged.
                if (contentTemp.length<=4 || contentTemp.contains("+", true) ) {
                    return false
                }

                val participleList = viewModel.repository.contentParticipleTypeMerge(with(viewModel) { HashMap<String, Any>().apply {
                    put("content", contentTemp)
                }.toRequestBody() }).map {
                    // Each participle result becomes one string, with its pieces joined by "+";
                    // for example, pieces A and B give "A+B".
                    it.specialAnalysis.joinToString("+") {
                        it.content
                    }
                }
                if (participleList.isEmpty()) {
                    return false
                }
                // The first candidate is probed for a count before it is accepted.
                viewModel.repository.search(with(viewModel) { HashMap<String, Any?>().apply {
                        putAll(params)
                        put("justNeedCountSearchKey", -1)
                        put("content", participleList[0])
                    }.toRequestBody() }).apply {
                        // More than two hits accepts the first candidate: params gain
                        // contentHitType 3, contentOrderHit false and the new content before the
                        // real search.
                        if (this != null && this.total > 2) {
                            params.put(
                                "contentHitType",
                                3
                            )
                            params.put("contentOrderHit", false)
                            params.put(
                                "content",
                                participleList[0]
                            )
                            viewModel.contentStr.value = participleList[0]
                            viewModel.statuteBean.value =
                                viewModel.repository.search(
                                    with(viewModel) { params.toRequestBody() }
                                )
                            return true
                        }else{
                            // The second candidate is used without its own probe and also sets
                            // contentSecondSort true; a single candidate or a null probe falls
                            // through to false.
                            if(this != null && participleList.size>1) {
                                params.put(
                                    "contentHitType",
                                    3
                                )
                                params.put("contentOrderHit", false)
                                params.put("contentSecondSort", true)
                                params.put(
                                    "content",
                                    participleList[1]
                                )
                                viewModel.contentStr.value = participleList[1]
                                viewModel.statuteBean.value =
                                    viewModel.repository.search(
                                        with(viewModel) { params.toRequestBody() }
                                    )
                                return true
                            }
                        }
                    }

            }
        }
    return false
}
