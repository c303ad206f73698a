/*
 * Shows a success toast for each true comment-publish result emitted while the activity is at
 * least started.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle
import com.yechaoa.yutilskt.ToastUtil

internal suspend fun NewContentActivity.observePublishArticleCommentResult() {
    mViewModel.publishArticleCommentResultFlow.flowWithLifecycle(lifecycle).collect(CommentSuccessToastCollector)
}

suspend fun NewDetailActivity.observePublishArticleCommentResult() {
    mViewModel.publishArticleCommentResultFlow
        .flowWithLifecycle(lifecycle)
        .collect {
            // A false result is ignored, so a failed publish shows nothing here.
            if (it) {
                ToastUtil.show("评论成功!")
            }
        }
}
