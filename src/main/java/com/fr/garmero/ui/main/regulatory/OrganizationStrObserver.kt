/*
 * Collects organization updates; collectLatest cancels unfinished handling when a newer value
 * arrives.
 */
package com.fr.garmero.ui.main.regulatory

import kotlinx.coroutines.flow.collectLatest

/**
 * 观察组织信息变化的协程收集器
 */
suspend fun RegulatoryPointsFragment.observeOrganizationStr() {
    mViewModel.organizationStrStateFlow
        .collectLatest(organizationStrCollector(this))
}
