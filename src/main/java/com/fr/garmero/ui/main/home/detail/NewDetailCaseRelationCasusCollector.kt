/*
 * Collects the view model's caseRelationCasusFlow while the activity is at least STARTED, passing
 * each value to a CaseRelationCasusEmitter.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle

class NewDetailCaseRelationCasusCollector(private val activity: NewDetailActivity) {

    suspend fun collectCaseRelationCasus() {
        val flow = activity.mViewModel.caseRelationCasusFlow.flowWithLifecycle(activity.lifecycle)
        flow.collect(CaseRelationCasusEmitter(activity))
    }
}
