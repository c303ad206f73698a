/*
 * Collects lawDirectoryShowStateFlow into a LawDirectoryShowStateCollector, pausing while the
 * fragment's lifecycle is below STARTED and resuming afterwards.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import androidx.lifecycle.flowWithLifecycle

suspend fun NewDetailBottomViewFragment.observeLawDirectoryShowState() {
    mDetailBottomViewModel.lawDirectoryShowStateFlow
        .flowWithLifecycle(lifecycle)
        .collect(LawDirectoryShowStateCollector(this))
}
