/*
 * Forwards each related-casus emission, while started, to a CaseRelationCasusCollector bound to
 * this activity.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle

suspend fun NewContentActivity.collectCaseRelationCasus() {
    mViewModel.caseRelationCasusFlow.flowWithLifecycle(lifecycle)
        .collect(CaseRelationCasusCollector(this))
}
