/*
 * Replaces the activity's related-case list with each emitted list; clearing first keeps repeated
 * emissions from duplicating entries.
 */
package com.fr.garmero.ui.main.home.detail

import com.fr.garmero.data.bean.CaseRelationCasusBean

import kotlinx.coroutines.flow.FlowCollector

class CaseRelationCasusCollector(private val activity: NewContentActivity) : FlowCollector<List<CaseRelationCasusBean>> {   // 相关案例
    override suspend fun emit(value: List<CaseRelationCasusBean>) {
        activity.caseRelationCasus.clear()
        activity.caseRelationCasus.addAll(value)
    }
}
