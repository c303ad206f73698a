/*
 * Hands every Boolean the flow emits to the fragment's setLawCaseMenuView, unchanged, on the
 * collecting coroutine.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import kotlinx.coroutines.flow.FlowCollector

class LawCaseMenuShowStateCollector(
    private val fragment: NewDetailBottomViewFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.setLawCaseMenuView(value)
    }
}
