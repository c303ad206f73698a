/*
 * Feeds caseRelationCasusFlow into CaseRelatedCasesCollector only while the lifecycle is at least
 * STARTED.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import androidx.lifecycle.flowWithLifecycle

internal suspend fun NewDetailBottomViewFragment.observeCaseRelatedCases() {
    detailViewModel.caseRelationCasusFlow.flowWithLifecycle(lifecycle)
        .collect(CaseRelatedCasesCollector(this))
}
