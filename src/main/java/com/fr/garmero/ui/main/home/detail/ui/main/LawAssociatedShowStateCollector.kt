/*
 * Hands every Boolean the flow emits to the fragment's setLawAssociatedView, unchanged, on the
 * collecting coroutine.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import kotlinx.coroutines.flow.FlowCollector

class LawAssociatedShowStateCollector(
    private val fragment: NewDetailBottomViewFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.setLawAssociatedView(value)
    }
}
