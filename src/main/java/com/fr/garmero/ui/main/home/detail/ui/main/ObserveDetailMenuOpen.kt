/*
 * Mirrors the view model's detail-menu-open flow into isDetailMenuOpen; collection stops below
 * STARTED and restarts on return.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collect

suspend fun NewDetailBottomViewFragment.observeDetailMenuOpen() {
    mDetailBottomViewModel.isDetailMenuOpenDataFlow
        .flowWithLifecycle(lifecycle)
        .collect {
            isDetailMenuOpen = it
        }
}
