/*
 * Sends the reset flag to the view model's flow; emit may suspend the caller.
 */
package com.fr.garmero.ui.activity.viewmodel

suspend fun emitResetPointTag(viewModel: PunishmentPointViewModel, isResetPointTag: Boolean) {
    viewModel._isResetPointTagFlow.emit(isResetPointTag)
}
