/*
 * Emits the stored tag string into the view model's title state flow.
 */
package com.fr.garmero.ui.activity.viewmodel

class TitleStrEmitter(
    private val model: PunishmentPointViewModel,
    private val selectedStrTag: String,
) {
    suspend fun emitTitle() {
        model._titleStrStateFlow.emit(selectedStrTag)
    }
}
