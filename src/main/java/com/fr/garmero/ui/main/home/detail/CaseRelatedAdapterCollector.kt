/*
 * Feeds the view model's related-case list flow into CaseRelatedAdapterEmitter, collecting only
 * while the activity's lifecycle is at least STARTED.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle

class CaseRelatedAdapterCollector(private val activity: NewDetailActivity) {

    suspend fun collectCaseRelationAdapterData() {
        val flow = activity.mViewModel.caseRelationAdapterDataFlow.flowWithLifecycle(activity.lifecycle)
        // Suspends until the flow completes or the calling coroutine is cancelled.
        flow.collect(CaseRelatedAdapterEmitter(activity))
    }
}
