/*
 * Passes each emitted Boolean unchanged to the fragment's setOriginalInterpretationBecomeVipView,
 * keeping no state besides the fragment reference it holds.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import kotlinx.coroutines.flow.FlowCollector

class OriginalInterpretationBecomeVipCollector(
    private val fragment: NewDetailBottomViewFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.setOriginalInterpretationBecomeVipView(value)
    }
}
