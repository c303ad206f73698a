/*
 * A stateless collector that shows a comment-success toast for true emissions and ignores false
 * ones.
 */
package com.fr.garmero.ui.main.home.detail

import com.yechaoa.yutilskt.ToastUtil
import kotlinx.coroutines.flow.FlowCollector

object CommentSuccessToastCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            ToastUtil.show("评论成功!")
        }
    }
}
