/*
 * Keeps mTitle equal to the latest title emitted by the view model, updating it only while
 * started.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collect

suspend fun NewDetailBottomViewFragment.observeTitle() {
    mDetailBottomViewModel.titleDataFlow
        .flowWithLifecycle(lifecycle)
        .collect {
            mTitle = it
        }
}
