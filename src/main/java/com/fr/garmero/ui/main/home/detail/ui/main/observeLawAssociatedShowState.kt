/*
 * Collects lawAssociatedShowStateFlow into a LawAssociatedShowStateCollector, pausing while the
 * fragment's lifecycle is below STARTED and resuming afterwards.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import androidx.lifecycle.flowWithLifecycle

suspend fun NewDetailBottomViewFragment.observeLawAssociatedShowState() {
    mDetailBottomViewModel.lawAssociatedShowStateFlow
        .flowWithLifecycle(lifecycle)
        .collect(LawAssociatedShowStateCollector(this))
}
