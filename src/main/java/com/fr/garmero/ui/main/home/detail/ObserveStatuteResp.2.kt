package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle

suspend fun NewDetailActivity.observeStatuteResp() {
    mViewModel.statuteRespFlow
        .flowWithLifecycle(lifecycle)
        .collect {
            // Every emission opens the dialog, including repeats after restart.
            showArticlesRvListAboutLayerDialog(it)
        }
}
