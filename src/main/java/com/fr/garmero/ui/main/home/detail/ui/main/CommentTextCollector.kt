/*
 * Stores the latest comment list on the fragment and labels the comment tab with its total,
 * collecting only while the fragment is at least started.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import androidx.lifecycle.flowWithLifecycle
import com.yechaoa.yutilskt.LogUtil

internal suspend fun NewDetailBottomViewFragment.commentTextCollector()  {
    detailViewModel.commentListFlow.flowWithLifecycle(lifecycle).collect {
        LogUtil.i("")
        mArticleCommentListRespBean = it
        // For example, a total of 5 shows 评论(5), and a total of zero or less shows the label
        // without a count.
        mBinding.tvOriginalInterpretationComment.text = if(it.total > 0) "评论(${it.total})" else "评论"
    }
}
