/*
 * Collects related statutes from mViewModel, not detailInfoViewModel, into the activity's list
 * while it is at least started.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle

suspend fun observeCaseRelatedStatutes(activity: NewContentActivity) {
    // 相关法条
    activity.mViewModel.caseRelatedStatutesFlow
        .flowWithLifecycle(activity.lifecycle)
        .collect(CaseRelatedStatutesCollector(activity))
}
