/*
 * Pushes the fixed index it was built with into the view model's selected tag group flow.
 */
package com.fr.garmero.ui.activity.viewmodel

class SelectedTagGroupIdTagStateEmitter(
    private val model: PunishmentPointViewModel,
    private val index: Int
){

    suspend fun emitIndex(){
        model._selectedTagGroupIdTagStateFlow.emit(index)
    }
}
