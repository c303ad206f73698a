/*
 * Pushes the first-punish and high-frequency flag into the view model's flow; emit may suspend the
 * caller.
 */
package com.fr.garmero.ui.activity.viewmodel

suspend fun emitFirstPunishAndHighFrequencyState(
    viewModel: PunishmentPointViewModel,
    isFirstPunishAndHighFrequencyState: Boolean
) {
    viewModel._isFirstPunishAndHighFrequencyStateFlow.emit(isFirstPunishAndHighFrequencyState)
}
