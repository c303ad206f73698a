package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle

internal suspend fun NewContentActivity.observeArticleRecommends() {
    mViewModel.articleRecommendsFlow.flowWithLifecycle(lifecycle).collect {
        // The adapter takes a MutableList, so the emitted list is copied first.
        recommendDialogAdapter.setNewInstance(it.toMutableList())
        showRecommendInterpretationDialog()
    }
}
