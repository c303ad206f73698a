/*
 * Feeds each original interpretation show state to setOriginalInterpretationView; the call
 * suspends until the flow ends, so it occupies the coroutine that calls it.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collect

suspend fun NewDetailBottomViewFragment.observeOriginalInterpretationShowState() {
    mDetailBottomViewModel.originalInterpretationShowStateFlow
        .flowWithLifecycle(lifecycle)
        .collect {
            setOriginalInterpretationView(it)
        }
}
