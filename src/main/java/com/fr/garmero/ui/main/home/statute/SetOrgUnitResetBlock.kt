/*
 * Emits the reset flag into the view model's org-unit flow.
 */
package com.fr.garmero.ui.main.home.statute

private suspend fun setOrgUnitResetBlock(viewModel: StatuteClassificationViewModel, isReset: Boolean) =
    viewModel._orgUnitResetStateFlow.emit(isReset)
