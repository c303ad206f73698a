/*
 * Collects recommended articles while the activity is at least started, loading each emitted list
 * into the recommendation dialog's adapter before showing that dialog; collect suspends the caller
 * until the flow ends.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle

internal suspend fun NewContentActivity.observeArticleRecommends() {
    mViewModel.articleRecommendsFlow.flowWithLifecycle(lifecycle).collect {
        // toMutableList always builds a new list, so the adapter gets its own copy rather than the
        // emitted one.
        recommendDialogAdapter.setNewInstance(it.toMutableList())
        showRecommendInterpretationDialog()
    }
}

suspend fun NewDetailActivity.observeArticleRecommends() {
    mViewModel.articleRecommendsFlow
        .flowWithLifecycle(lifecycle)
        .collect {
            recommendDialogAdapter.setNewInstance(it.toMutableList())
            showRecommendInterpretationDialog()
        }
}
