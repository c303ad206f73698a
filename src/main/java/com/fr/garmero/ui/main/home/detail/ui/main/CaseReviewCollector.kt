/*
 * Toggles the case-review section from each string that observeCasePreview collects from
 * casePreviewFlow.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import android.view.View

import kotlinx.coroutines.flow.FlowCollector

/**
 * 案例点评
 */
internal class CaseReviewCollector(private val fragment: NewDetailBottomViewFragment) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.mBinding.apply {
            // Only an empty string hides it, so text made only of spaces still shows it.
            clLawCaseReview.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
            fragment.setClCaseBottomMenuShow()
        }
    }
}
