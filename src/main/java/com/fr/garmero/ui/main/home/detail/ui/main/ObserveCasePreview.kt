/*
 * Feeds casePreviewFlow into CaseReviewCollector only while the lifecycle is at least STARTED,
 * suspending the caller.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import androidx.lifecycle.flowWithLifecycle

internal suspend fun NewDetailBottomViewFragment.observeCasePreview() {
    detailInfoViewModel.casePreviewFlow.flowWithLifecycle(lifecycle)
        .collect(CaseReviewCollector(this))
}
