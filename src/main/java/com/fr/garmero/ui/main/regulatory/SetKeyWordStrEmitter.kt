package com.fr.garmero.ui.main.regulatory

/**
 * 设置关键字
 */
internal suspend fun RegulatoryPointViewModel.emitKeyWordStr(keyWordStr: String?) {
    // Null is passed through unchanged, so collectors must accept a null keyword.
    _keyWordStrStateFlow.emit(keyWordStr)
}
