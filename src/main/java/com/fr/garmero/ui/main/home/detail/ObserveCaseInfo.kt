/*
 * Collects caseInfoFlow into CaseInfoCollector while the activity is at least STARTED.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle

suspend fun NewDetailActivity.observeCaseInfo() {
    detailViewModel.caseInfoFlow
        .flowWithLifecycle(lifecycle)
        .collect(CaseInfoCollector)
}
