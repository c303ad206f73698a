package com.fr.garmero.ui.main.regulatory

/**
 * 设置点位标签
 */
internal suspend fun RegulatoryPointViewModel.emitPointTagStr(selectedStrTag: String) {
    // Tag string is emitted as given, with no validation.
    _pointTagStrStateFlow.emit(selectedStrTag)
}
