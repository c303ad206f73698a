/*
 * Collects lists of upload paths from the activity's view model only while the activity is at
 * least started, handing each list to the path collector.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle

class ScreenshotUploadObserver(private val activity: NewContentActivity) {

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun observe() {
        activity.mViewModel
            .ossFileUploadPathFlow
            .flowWithLifecycle(activity.lifecycle)
            .collect(ScreenshotUploadPathCollector(activity ))
    }
}
