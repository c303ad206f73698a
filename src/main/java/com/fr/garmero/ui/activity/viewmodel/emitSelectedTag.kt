/*
 * Emits the selected tag to the view model's flow without ever rethrowing.
 */
package com.fr.garmero.ui.activity.viewmodel

suspend fun emitSelectedTag(viewModel: PunishmentPointViewModel, selectedTag: String) {
    try {
        // Catching Exception here also catches coroutine cancellation, so it is not rethrown
        // either.
        viewModel._selectedTagFlow.emit(selectedTag)
    } catch (e: Exception) {
    }
}
