/*
 * Forwards the selected tag string into the view model's organization flow via emit.
 */
package com.fr.garmero.ui.activity.viewmodel

suspend fun emitOrganizationStr(viewModel: PunishmentPointViewModel, selectedStrTag: String) {
    viewModel._organizationStrStateFlow.emit(selectedStrTag)
}
