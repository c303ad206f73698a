package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle

suspend fun NewDetailActivity.observeCasePreview() {
    // Collection stops below STARTED and restarts when the activity is started again.
    detailViewModel.casePreviewFlow
        .flowWithLifecycle(lifecycle)
        .collect(CasePreviewCollector(this@observeCasePreview))
}
