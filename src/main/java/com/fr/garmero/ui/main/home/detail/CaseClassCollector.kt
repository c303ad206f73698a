/*
 * Replaces the activity's case category list with each emitted list and hands that list to the
 * category dialog adapter.
 */
package com.fr.garmero.ui.main.home.detail

import com.fr.garmero.data.bean.CaseClassBean

import kotlinx.coroutines.flow.FlowCollector

class CaseClassCollector(private val activity: NewContentActivity) : FlowCollector<List<CaseClassBean>> {// 案件分类

    override suspend fun emit(value: List<CaseClassBean>) {
        // Clearing first keeps a repeated emission from duplicating entries.
        activity.caseGroups.clear()
        activity.caseGroups.addAll(value)
        activity.caseClassDialogAdapter.setList(activity.caseGroups)
    }
}
