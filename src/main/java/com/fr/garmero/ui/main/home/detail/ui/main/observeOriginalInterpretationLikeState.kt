/*
 * Collects originalInterpretationLikeStateFlow into an OriginalInterpretationLikeStateCollector
 * only while the fragment is at least STARTED, suspending until the flow ends or is cancelled.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import androidx.lifecycle.flowWithLifecycle

suspend fun NewDetailBottomViewFragment.observeOriginalInterpretationLikeState() {
    mDetailBottomViewModel.originalInterpretationLikeStateFlow
        .flowWithLifecycle(lifecycle)
        .collect(OriginalInterpretationLikeStateCollector(this))
}
