/*
 * Publishes a floating-button index to the view model's flow, passing it on unchecked.
 */
package com.fr.garmero.ui.activity.viewmodel

suspend fun emitSelectedFloatButtonShow(viewModel: PunishmentPointViewModel, index: Int) {
    viewModel._selectedFloatButtonShowStateFlow.emit(index)
}
