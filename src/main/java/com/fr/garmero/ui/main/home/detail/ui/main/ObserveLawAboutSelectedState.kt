/*
 * Re-renders the law timeline view through setLawAboutView for each selection state emitted while
 * the fragment is at least STARTED.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import androidx.lifecycle.flowWithLifecycle

/**
 * 监听法条相关时间轴选择状态的变化。
 */
suspend fun NewDetailBottomViewFragment.observeLawAboutSelectedState() {
    mDetailBottomViewModel.lawAboutSelectedStateFlow
        .flowWithLifecycle(lifecycle) // 添加生命周期感知
        .collect { selectedState -> // 收集新的选择状态
            setLawAboutView(selectedState) // 更新UI以反映最新的选择状态
        }
}
