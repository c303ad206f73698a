/*
 * Asks the view model's status repository whether a reference number is complete, and the
 * top-level helper wraps the class into one call.
 */
package com.fr.garmero.ui.main.home.statute

/**
 * 检测文号是否完整
 */
class ReferenceNoCheck(private val viewModel: StatuteClassificationViewModel,private val referenceNo: String) {
    suspend fun run(): Boolean {
        return viewModel.statusRepository.isCompleteReferenceNo(referenceNo)
    }
}

internal suspend fun checkReferenceNo(viewModel: StatuteClassificationViewModel, referenceNo: String): Boolean =
    ReferenceNoCheck(viewModel, referenceNo).run()
