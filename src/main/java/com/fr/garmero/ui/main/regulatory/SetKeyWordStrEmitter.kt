/*
 * Pushes the keyword string into the view model's keyword state flow unchanged.
 */
package com.fr.garmero.ui.main.regulatory

/**
 * 设置关键字
 */
internal suspend fun RegulatoryPointViewModel.emitKeyWordStr(keyWordStr: String) {
    _keyWordStrStateFlow.emit(keyWordStr)
}
