/*
 * Runs a statute search through the view model's repository, with the params turned into a request
 * body, and stores the result. When the condition is only a reference number, it first checks that
 * number on the IO dispatcher.
 */
package com.fr.garmero.ui.main.home.statute

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StatuteSearchTask(
    private val isConditionOnlyReferenceNo: Boolean,
    private val referenceNo: String,
    private val viewModel: StatuteClassificationViewModel,
    private val params: HashMap<String, Any?>
) {
    suspend fun run() {
        if (isConditionOnlyReferenceNo) {
            // An empty reference number skips the check and leaves the previous completeness
            // value.
            if (referenceNo.isNotEmpty()) {
                viewModel.isCompleteReferenceNo.value =
                    withContext(Dispatchers.IO) { checkReferenceNo(viewModel, referenceNo) }
            }
        }
        viewModel.statuteBean.value = viewModel.statusRepository.search(with(viewModel) { params.toRequestBody() })
    }
}
