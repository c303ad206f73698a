/*
 * Stores each emitted comment list on the activity and refreshes the comment dialog's adapter.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle

suspend fun NewContentActivity.collectCommentList() {
    mViewModel.commentListFlow
        .flowWithLifecycle(lifecycle)
        .collect {
            mArticleCommentListRespBean = it
            // Skipped until the comment layer exists; the stored response still stays on the
            // activity.
            if (commentContentLayer != null) {
                mArticleCommentListDialogAdapter.setNewInstance(mArticleCommentListRespBean?.rows?.toMutableList())
            }
        }
}
