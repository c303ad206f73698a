/*
 * Copies each float-button visibility value from the view model into selectedFloatButtonShow,
 * logging it first.
 */
package com.fr.garmero.ui.main.regulatory

import com.fr.garmero.util.XLogUtil
import kotlinx.coroutines.flow.collectLatest

/**
 * 观察悬浮按钮显示状态的协程收集器
 */
suspend fun RegulatoryPointsFragment.observeSelectedFloatButtonShow() {
    mViewModel.selectedFloatButtonShowStateFlow.collectLatest { showTip ->
        XLogUtil.e("organizationStrStateFlow:$showTip")
        selectedFloatButtonShow = showTip
    }
}
