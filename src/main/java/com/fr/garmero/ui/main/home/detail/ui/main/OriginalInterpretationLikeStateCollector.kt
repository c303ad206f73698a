/*
 * Passes each emitted Boolean unchanged to setOriginalInterpretationLikeView on the fragment,
 * keeping no state besides that fragment reference.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import kotlinx.coroutines.flow.FlowCollector

class OriginalInterpretationLikeStateCollector(
    private val fragment: NewDetailBottomViewFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.setOriginalInterpretationLikeView(value)
    }
}
