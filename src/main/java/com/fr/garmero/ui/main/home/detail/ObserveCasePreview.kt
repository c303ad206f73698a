/*
 * Collects the case summary flow while the activity is at least started, for either activity type;
 * collect suspends the caller until the flow ends or is cancelled.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle

suspend fun observeCasePreview(activity: NewContentActivity) {
    // 案件综述
    activity.detailInfoViewModel.casePreviewFlow
        .flowWithLifecycle(activity.lifecycle)
        .collect(CasePreviewCollector(activity))
}

suspend fun NewDetailActivity.observeCasePreview() {
    detailViewModel.casePreviewFlow
        .flowWithLifecycle(lifecycle)
        .collect(NewDetailCasePreviewCollector(this@observeCasePreview))
}
