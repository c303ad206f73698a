/*
 * Labels the comment tab with the comment total while the fragment is at least started, without
 * storing the list.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import androidx.lifecycle.flowWithLifecycle
import com.yechaoa.yutilskt.LogUtil

internal suspend fun NewDetailBottomViewFragment.commentTotalCollector() {
    detailViewModel.commentListFlow.flowWithLifecycle(lifecycle).collect {
        LogUtil.i("")
        // With a total of zero or less, the brackets stay empty (评论()).
        mBinding.tvOriginalInterpretationComment.text = "评论(${if (it.total > 0) "${it.total}" else ""})"
    }
}
