/*
 * Collects the detail view model's case-info flow while the activity is at least started.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle
import com.fr.garmero.data.bean.CaseInfoBean

suspend fun NewContentActivity.collectCaseInfo() {
    detailInfoViewModel
        .caseInfoFlow
        .flowWithLifecycle(lifecycle)
        .collect { res: CaseInfoBean? ->
        }
}
