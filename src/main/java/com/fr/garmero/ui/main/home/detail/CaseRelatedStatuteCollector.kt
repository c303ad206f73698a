/*
 * Collects caseRelatedStatutesFlow only while the activity is at least STARTED, and hands each
 * value to a CaseRelatedStatuteEmitter.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle

class CaseRelatedStatuteCollector(private val activity: NewDetailActivity) {

    suspend fun collectCaseRelatedStatutes() {
        val flow = activity.mViewModel.caseRelatedStatutesFlow.flowWithLifecycle(activity.lifecycle)
        flow.collect(CaseRelatedStatuteEmitter(activity))
    }
}
