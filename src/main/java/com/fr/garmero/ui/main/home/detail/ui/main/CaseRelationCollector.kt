/*
 * Collects case-relation adapter data while the fragment is at least started and keeps the first
 * item's type as a show-type flag.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import androidx.lifecycle.flowWithLifecycle

internal suspend fun NewDetailBottomViewFragment.caseRelationCollector() {
    detailViewModel.caseRelationAdapterDataFlow.flowWithLifecycle(lifecycle).collect {
        // A type string that is not a number is stored as 0.
        isBottomRvListAboutShowType = it[0].type.toIntOrNull() ?: 0
    }
}
