/*
 * Toggles the related-cases section from each list that observeCaseRelatedCases collects from
 * caseRelationCasusFlow.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import android.view.View

import com.fr.garmero.data.bean.CaseRelationCasusBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * 相关案例
 */
internal class CaseRelatedCasesCollector(private val fragment: NewDetailBottomViewFragment) :
    FlowCollector<List<CaseRelationCasusBean>> {
    override suspend fun emit(value: List<CaseRelationCasusBean>) {
        fragment.mBinding.apply {
            // A list of three cases shows the section, and an empty list hides it as GONE.
            clLawRelatedCases.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
            fragment.setClCaseBottomMenuShow()
        }
    }
}
