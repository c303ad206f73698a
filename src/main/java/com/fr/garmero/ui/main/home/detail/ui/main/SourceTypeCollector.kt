package com.fr.garmero.ui.main.home.detail.ui.main

import kotlinx.coroutines.flow.FlowCollector

/**
 * 当前法条的来源类型收集器。
 * @param fragment 绑定的 Fragment 实例，用于更新 mSourceType
 */
class SourceTypeCollector(private val fragment: NewDetailBottomViewFragment) : FlowCollector<Int> {
    /**
     * 收集流中发出的新 sourceType。
     * @param value 新的 sourceType 值
     */
    override suspend fun emit(value: Int) {
        // Only overwrites mSourceType; observeId and toggleLawCollection read it when they run.
        fragment.mSourceType = value
    }
}
