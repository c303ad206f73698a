package com.fr.garmero.ui.main.home.detail.ui.main

import androidx.lifecycle.flowWithLifecycle

/** Collects the original interpretation VIP state from [mDetailBottomViewModel] while the fragment is started. */
internal suspend fun NewDetailBottomViewFragment.observeOriginalInterpretationVip() {
    // Suspends until the flow completes or is cancelled, so other observers need separate
    // coroutines.
    mDetailBottomViewModel.originalInterpretationVipStateFlow.flowWithLifecycle(lifecycle)
        .collect(OriginalInterpretationBecomeVipCollector(this))
}
