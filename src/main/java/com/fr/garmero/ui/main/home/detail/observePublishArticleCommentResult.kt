package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle

/**
 * Values are collected only while the activity is at least STARTED.
 */
internal suspend fun NewContentActivity.observePublishArticleCommentResult() {
    mViewModel.publishArticleCommentResultFlow.flowWithLifecycle(lifecycle).collect { }
}
