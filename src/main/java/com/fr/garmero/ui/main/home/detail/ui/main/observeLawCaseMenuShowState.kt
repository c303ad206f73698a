/*
 * Collects lawCaseMenuShowStateFlow into a LawCaseMenuShowStateCollector, pausing while the
 * fragment's lifecycle is below STARTED and resuming afterwards.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import androidx.lifecycle.flowWithLifecycle

suspend fun NewDetailBottomViewFragment.observeLawCaseMenuShowState() {
    mDetailBottomViewModel.lawCaseMenuShowStateFlow
        .flowWithLifecycle(lifecycle)
        .collect(LawCaseMenuShowStateCollector(this))
}
