/*
 * Forwards the keyword string to the view model's flow through a suspending emit.
 */
package com.fr.garmero.ui.activity.viewmodel

suspend fun emitKeyWordStr(viewModel: PunishmentPointViewModel, keyWordStr: String) {
    viewModel._keyWordStrStateFlow.emit(keyWordStr)
}
