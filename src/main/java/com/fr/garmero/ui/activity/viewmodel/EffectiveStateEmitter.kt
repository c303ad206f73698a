/*
 * Pushes the fixed effectiveness flag into the view model's state flow when run.
 */
package com.fr.garmero.ui.activity.viewmodel

class EffectiveStateEmitter (
    private val viewModel: PunishmentPointViewModel,
    private val isEffective: Boolean
) {
    suspend fun run() {
        viewModel._isEffectiveStateFlow.emit(isEffective)
    }
}
