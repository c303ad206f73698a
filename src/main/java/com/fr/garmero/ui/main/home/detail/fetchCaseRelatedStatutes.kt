/*
 * Fetches a case's related statutes straight from the view model's case repository, adding
 * nothing.
 */
package com.fr.garmero.ui.main.home.detail

import com.fr.garmero.data.bean.CaseRelatedStatuteBean

suspend fun DetailViewModel.fetchCaseRelatedStatutes(caseId: String): List<CaseRelatedStatuteBean> {
    return caseRepository.getCaseRelatedStatute(caseId)
}
