/*
 * Collects lawMenuShowStateFlow into LawMenuCollector only while the fragment is at least STARTED,
 * suspending the caller meanwhile.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import androidx.lifecycle.flowWithLifecycle

suspend fun NewDetailBottomViewFragment.observeLawMenuShowState() {
    mDetailBottomViewModel.lawMenuShowStateFlow
        .flowWithLifecycle(lifecycle)
        .collect(LawMenuCollector(this))
}
