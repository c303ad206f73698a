package com.fr.garmero.ui.main.regulatory

/**
 * 设置标题字符串
 */
internal suspend fun RegulatoryPointViewModel.emitTitleStr(selectedStrTag: String) {
    // Title is emitted as given, with no validation.
    _titleStrStateFlow.emit(selectedStrTag)
}
