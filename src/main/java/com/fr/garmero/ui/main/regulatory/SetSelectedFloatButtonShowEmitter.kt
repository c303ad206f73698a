/*
 * Emits an index, with no range check, into the floating button display flow.
 */
package com.fr.garmero.ui.main.regulatory

/**
 * 设置浮动按钮的显示状态
 */
internal suspend fun RegulatoryPointViewModel.emitSelectedFloatButtonShow(index: Int) {
    _selectedFloatButtonShowStateFlow.emit(index)
}
