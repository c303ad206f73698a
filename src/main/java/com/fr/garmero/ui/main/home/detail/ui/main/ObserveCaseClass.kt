/*
 * Feeds caseClassFlow into CaseClassCollector only while the lifecycle is at least STARTED.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import androidx.lifecycle.flowWithLifecycle

internal suspend fun NewDetailBottomViewFragment.observeCaseClass() {
    detailInfoViewModel.caseClassFlow.flowWithLifecycle(lifecycle).collect(CaseClassCollector(this))
}
