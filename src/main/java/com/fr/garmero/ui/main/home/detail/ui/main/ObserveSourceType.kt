/*
 * Collects the source type flow with a SourceTypeCollector bound to this fragment, only while
 * started.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import androidx.lifecycle.flowWithLifecycle

suspend fun NewDetailBottomViewFragment.observeSourceType() {
    mDetailBottomViewModel.sourceTypeFlow
        .flowWithLifecycle(lifecycle)
        .collect(SourceTypeCollector(this@observeSourceType))
}
