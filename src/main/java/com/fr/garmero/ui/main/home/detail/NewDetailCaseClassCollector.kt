/*
 * Receives each list of case classes for the detail activity and refills its caseGroups and the
 * dialog adapter. It shows the section only when the list is not empty, then refreshes the bottom
 * menu.
 */
package com.fr.garmero.ui.main.home.detail

import android.view.View
import com.fr.garmero.data.bean.CaseClassBean
import kotlinx.coroutines.flow.FlowCollector

class NewDetailCaseClassCollector(private val activity: NewDetailActivity) :
    FlowCollector<List<CaseClassBean>> {
    override suspend fun emit(value: List<CaseClassBean>) {
        // Cleared before adding, so each emission replaces the previous list instead of appending
        // to it.
        activity.caseGroups.clear()
        activity.caseGroups.addAll(value)
        activity.caseClassDialogAdapter.setList(activity.caseGroups)
        activity.mBinding.clLawCaseClass.visibility =
            if (value.isNotEmpty()) View.VISIBLE else View.GONE
        activity.setClCaseBottomMenuShow()
    }
}
