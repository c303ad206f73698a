/*
 * Mirrors the view model's value into the activity's isFirstPunishAndHighFrequency field.
 */
package com.fr.garmero.ui.activity

import kotlinx.coroutines.flow.collectLatest

internal suspend fun PunishmentPointActivity.observeFirstPunishAndHighFrequency() {
    // Suspends until the flow completes or the coroutine is cancelled.
    mViewModel.isFirstPunishAndHighFrequencyStateFlow.collectLatest {
        isFirstPunishAndHighFrequency = it
    }
}
