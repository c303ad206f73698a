/*
 * Two entry points collect the case category flow only while the activity is at least started,
 * each passing values to its own activity's collector.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle

suspend fun observeCaseClass(activity: NewContentActivity) {
    activity.detailInfoViewModel.caseClassFlow
        .flowWithLifecycle(activity.lifecycle)
        .collect(CaseClassCollector(activity))
}

suspend fun NewDetailActivity.observeCaseClass() {
    detailViewModel.caseClassFlow
        .flowWithLifecycle(lifecycle)
        .collect(NewDetailCaseClassCollector(this@observeCaseClass))
}
