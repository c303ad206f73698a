/*
 * Pushes each default show state from the view model into setDefaultView, collecting only while
 * the fragment's lifecycle is at least STARTED.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collect

suspend fun NewDetailBottomViewFragment.observeDefaultShowState() {
    mDetailBottomViewModel.defaultShowStateFlow
        .flowWithLifecycle(lifecycle)
        .collect {
            setDefaultView(it)
        }
}
