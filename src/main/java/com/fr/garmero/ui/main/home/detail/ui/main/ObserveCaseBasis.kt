/*
 * Suspends the caller while collecting statute lists into CaseBasisCollector, and collection stops
 * whenever the lifecycle is below STARTED.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import androidx.lifecycle.flowWithLifecycle

internal suspend fun NewDetailBottomViewFragment.observeCaseBasis() {
    detailViewModel.caseRelatedStatutesFlow.flowWithLifecycle(lifecycle)
        .collect(CaseBasisCollector(this))
}
