/*
 * Passes each statute response emitted while the activity is at least started to the dialog
 * listing related articles, the same way in both detail activities.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle

internal suspend fun NewContentActivity.observeStatuteResp() {
    mViewModel.statuteRespFlow.flowWithLifecycle(lifecycle).collect {
        showArticlesRvListAboutLayerDialog(it)
    }
}

suspend fun NewDetailActivity.observeStatuteResp() {
    mViewModel.statuteRespFlow
        .flowWithLifecycle(lifecycle)
        .collect {
            showArticlesRvListAboutLayerDialog(it)
        }
}
