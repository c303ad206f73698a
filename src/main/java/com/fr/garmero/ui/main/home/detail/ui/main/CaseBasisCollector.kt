/*
 * Toggles the statute section of the fragment's bottom view from each list that observeCaseBasis
 * collects from caseRelatedStatutesFlow.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import android.view.View

import com.fr.garmero.data.bean.CaseRelatedStatuteBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * 法律依据
 */
internal class CaseBasisCollector(private val fragment: NewDetailBottomViewFragment) :
    FlowCollector<List<CaseRelatedStatuteBean>> {
    override suspend fun emit(value: List<CaseRelatedStatuteBean>) {
        fragment.mBinding.apply {
            // An empty list gives GONE, so the section takes no layout space.
            clLawBasis.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
            fragment.setClCaseBottomMenuShow()
        }
    }
}
