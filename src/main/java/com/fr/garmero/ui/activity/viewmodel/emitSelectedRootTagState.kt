/*
 * Publishes the root tag index to the view model's flow, passing it on unchecked.
 */
package com.fr.garmero.ui.activity.viewmodel

suspend fun emitSelectedRootTagState(viewModel: PunishmentPointViewModel, index: Int) {
    viewModel._selectedRootTagStateFlow.emit(index)
}
