/*
 * Replaces the activity's related-case list with each emission. The related-cases section is shown
 * only when the list has items, and then the activity refreshes its bottom menu.
 */
package com.fr.garmero.ui.main.home.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

import com.fr.garmero.data.bean.CaseRelationCasusBean

class CaseRelationCasusEmitter(private val activity: NewDetailActivity) : FlowCollector<List<CaseRelationCasusBean>> {

    override suspend fun emit(value: List<CaseRelationCasusBean>) {
        // Clearing before adding keeps only the latest emission, so an empty emission leaves the
        // list empty.
        activity.caseRelationCasus.clear()
        activity.caseRelationCasus.addAll(value)
        activity.mBinding.clLawRelatedCases.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
        activity.setClCaseBottomMenuShow()
    }
}
