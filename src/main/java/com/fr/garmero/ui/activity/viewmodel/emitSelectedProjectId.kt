/*
 * Assigns the project ID straight to the view model's live data value, so, unlike its sibling
 * helpers, it does not suspend.
 */
package com.fr.garmero.ui.activity.viewmodel

/**
 * 发射选中的项目ID
 * @param selectedProjectId String
 */
fun emitSelectedProjectId(viewModel: PunishmentPointViewModel, selectedProjectId: String) {
    viewModel._selectedProjectIdLiveData.value = selectedProjectId
}
