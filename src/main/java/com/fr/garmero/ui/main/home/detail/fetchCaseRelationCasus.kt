/*
 * Fetches a case's related cases; type 1 uses getCaseRelationCasus, any other type
 * getFulCaseRelationCasus.
 */
package com.fr.garmero.ui.main.home.detail

import com.fr.garmero.data.bean.CaseRelationCasusBean

suspend fun DetailViewModel.fetchCaseRelationCasus(type: Int, caseId: String): List<CaseRelationCasusBean> {
    return if (type == 1) {
        caseRepository.getCaseRelationCasus(caseId)
    } else {
        caseRepository.getFulCaseRelationCasus(caseId)
    }
}
