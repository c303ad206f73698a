/*
 * Emits the selected tag, dropping any Exception the emit throws.
 */
package com.fr.garmero.ui.main.regulatory

/**
 * 设置选中的标签，发送失败时忽略异常
 */
internal suspend fun RegulatoryPointViewModel.emitSelectedTag(selectedStrTag: String) {
    try {
        _selectedTagFlow.emit(selectedStrTag)
    } catch (e: Exception) {
        // 忽略异常
    }
}
