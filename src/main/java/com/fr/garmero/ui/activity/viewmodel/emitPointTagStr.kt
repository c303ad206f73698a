/*
 * Forwards the selected tag string into the view model's point-tag flow via emit.
 */
package com.fr.garmero.ui.activity.viewmodel

suspend fun emitPointTagStr(viewModel: PunishmentPointViewModel, selectedStrTag: String) {
    viewModel._pointTagStrStateFlow.emit(selectedStrTag)
}
