/*
 * Pushes the reset-point-tag flag into the view model's flow unchanged.
 */
package com.fr.garmero.ui.main.regulatory

/**
 * 设置是否重置点位标签的标识
 */
internal suspend fun RegulatoryPointViewModel.emitResetPointTag(isResetPointTag: Boolean) {
    _isResetPointTagFlow.emit(isResetPointTag)
}
