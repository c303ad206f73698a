/*
 * Collects the view model's comment list flow only while the activity is at least started. Each
 * result is cached and used to update the comment label and, when it exists, the comment dialog.
 */
package com.fr.garmero.ui.main.home.detail

import androidx.lifecycle.flowWithLifecycle
import com.yechaoa.yutilskt.LogUtil

suspend fun NewDetailActivity.observeCommentList() {
    mViewModel.commentListFlow
        .flowWithLifecycle(lifecycle)
        .collect {
            LogUtil.i("")
            mArticleCommentListRespBean = it
            // A total of zero or less shows the plain label; for example, a total of 5 gives
            // 评论(5).
            if (it.total > 0) {
                mBinding.tvOriginalInterpretationComment.text = "评论(${it.total})"
            } else {
                mBinding.tvOriginalInterpretationComment.text = "评论"
            }
            // Refresh the comment dialog only if it has been created
            if (commentContentLayer != null) {
                mArticleCommentListDialogAdapter.setNewInstance(mArticleCommentListRespBean?.rows?.toMutableList())
            }
        }
}
