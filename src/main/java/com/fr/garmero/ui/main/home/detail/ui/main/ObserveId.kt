/*
 * Collects ID updates while the fragment is at least STARTED, stores each one in mId, then asks
 * mDetailInfoHiltViewModel for statute data chosen by mSourceType.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import androidx.lifecycle.flowWithLifecycle

/**
 * 监听法条ID的变化，并在ID更新时执行相应的操作。
 */
suspend fun NewDetailBottomViewFragment.observeId() {
    mDetailBottomViewModel.idFlow
        .flowWithLifecycle(lifecycle) // 添加生命周期感知
        .collect { newId -> // 收集新的ID值
            mId = newId // 更新当前存储的ID
            // Only source types 0 and 2 start a load; any other value, such as 1, just records the
            // new ID.
            when {
                // 如果mSourceType等于0，则调用getStatuteInfo获取法条信息
                mSourceType == 0 -> {
                    mDetailInfoHiltViewModel.getStatuteInfo(newId)
                }
                // 如果mSourceType等于2，则调用getFullStatuteInfo获取全文法条信息
                mSourceType == 2 -> {
                    mDetailInfoHiltViewModel.getFullStatuteInfo(newId)
                }
            }
        }
}
