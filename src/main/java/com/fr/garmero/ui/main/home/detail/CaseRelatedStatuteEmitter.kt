/*
 * Receives lists of case-related statutes for NewDetailActivity. Each list replaces
 * activity.caseRelatedStatutes, and clLawBasis shows only when the list is non-empty. The bottom
 * menu is refreshed last, after the list is stored.
 */
package com.fr.garmero.ui.main.home.detail

import android.view.View
import com.fr.garmero.data.bean.CaseRelatedStatuteBean
import kotlinx.coroutines.flow.FlowCollector

class CaseRelatedStatuteEmitter(private val activity: NewDetailActivity) :
    FlowCollector<List<CaseRelatedStatuteBean>> {
    override suspend fun emit(value: List<CaseRelatedStatuteBean>) {
        activity.caseRelatedStatutes.clear()
        activity.caseRelatedStatutes.addAll(value)
        activity.mBinding.clLawBasis.visibility =
            if (value.isNotEmpty()) View.VISIBLE else View.GONE
        activity.setClCaseBottomMenuShow()
    }
}
