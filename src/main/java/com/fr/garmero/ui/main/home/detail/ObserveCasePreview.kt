package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle

/**
 * Suspends until the flow ends and collects only while the activity is at least STARTED.
 */
suspend fun observeCasePreview(activity: NewContentActivity) {
    // 案件综述
    activity.detailInfoViewModel.casePreviewFlow
        .flowWithLifecycle(activity.lifecycle)
        .collect(CasePreviewCollector(activity))
}
