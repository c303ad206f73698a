/*
 * Mirrors each value of the view model's selectedRootTagStateFlow into
 * activity.selectedRootTagStateTag; invoke suspends for as long as the collection runs.
 */
package com.fr.garmero.ui.activity

import kotlinx.coroutines.flow.collectLatest

/**
 * 根标记的选定收集器
 */
class SelectedRootTagCollector(private val activity: PunishmentPointActivity) {
    suspend operator fun invoke() {
        activity.mViewModel.selectedRootTagStateFlow.collectLatest { tabItem ->
            activity.selectedRootTagStateTag = tabItem
        }
    }
}
