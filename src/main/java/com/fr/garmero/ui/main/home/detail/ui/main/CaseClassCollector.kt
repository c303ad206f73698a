/*
 * Toggles the case-class section from each list that observeCaseClass collects from
 * detailInfoViewModel.caseClassFlow.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import android.view.View

import com.fr.garmero.data.bean.CaseClassBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * 案件类型
 */
internal class CaseClassCollector(private val fragment: NewDetailBottomViewFragment) :
    FlowCollector<List<CaseClassBean>> {
    override suspend fun emit(value: List<CaseClassBean>) {
        fragment.mBinding.apply {
            clLawCaseClass.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
            // Called on every emission, empty or not, after the visibility is set.
            fragment.setClCaseBottomMenuShow()
        }
    }
}
