/*
 * Passes each title string that the view model emits to the activity's collectTitleStr method.
 */
package com.fr.garmero.ui.activity

import kotlinx.coroutines.flow.collectLatest

suspend fun collectTitleStr(ac: PunishmentPointActivity) {
    ac.mViewModel.titleStrStateFlow.collectLatest { ac.collectTitleStr(it) }
}
