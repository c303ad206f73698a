/*
 * Emits the chosen string tag into the view model's organisation flow.
 */
package com.fr.garmero.ui.main.home.statute

private suspend fun setOrganizationStrBlock(viewModel: StatuteClassificationViewModel, selectedStrTag: String) {
    viewModel._organizationStrStateFlow.emit(selectedStrTag)
}
