/*
 * Collects the view model's upload path flow while the activity lifecycle allows, and passes each
 * path list to UploadPathCollector.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle

class UploadPathObserver(private val activity: NewDetailActivity){

    suspend fun observe() {
        activity.mViewModel.ossFileUploadPathFlow
            .flowWithLifecycle(activity.lifecycle)
            .collect(UploadPathCollector(activity))
    }
}
