/*
 * Extension that forwards a reset flag into orgUnitResetStateFlow.
 */
package com.fr.garmero.ui.main.home.statute.search

suspend fun StatuteViewModel.emitOrgUnitReset(isReset: Boolean) {
    orgUnitResetStateFlow.emit(isReset)
}
