/*
 * Copies each isEffective value the view model emits onto the activity field.
 */
package com.fr.garmero.ui.activity

import kotlinx.coroutines.flow.collectLatest

internal suspend fun PunishmentPointActivity.observeEffective() {
    mViewModel.isEffectiveStateFlow.collectLatest {
        isEffective = it
    }
}
