package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle

suspend fun NewDetailActivity.observeCaseClass() {
    // Collection stops below STARTED and restarts when the activity is started again.
    detailViewModel.caseClassFlow
        .flowWithLifecycle(lifecycle)
        .collect(CaseClassCollector(this@observeCaseClass))
}
