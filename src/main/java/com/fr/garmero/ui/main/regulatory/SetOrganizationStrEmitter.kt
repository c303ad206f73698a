package com.fr.garmero.ui.main.regulatory

/**
 * 设置机构字符串
 */
internal suspend fun RegulatoryPointViewModel.emitOrganizationStr(selectedStrTag: String) {
    // Tag string is emitted as given, with no validation.
    _organizationStrStateFlow.emit(selectedStrTag)
}
