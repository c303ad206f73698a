/*
 * Mirrors each emitted list of related statutes into the activity's list, replacing earlier
 * contents; nothing is rendered here.
 */
package com.fr.garmero.ui.main.home.detail

import com.fr.garmero.data.bean.CaseRelatedStatuteBean

import kotlinx.coroutines.flow.FlowCollector

class CaseRelatedStatutesCollector(private val activity: NewContentActivity) : FlowCollector<List<CaseRelatedStatuteBean>> {   // 相关法条

    override suspend fun emit(value: List<CaseRelatedStatuteBean>) {
        // An empty emission leaves the list empty.
        activity.caseRelatedStatutes.clear()
        activity.caseRelatedStatutes.addAll(value)
    }
}
