/*
 * Collects Boolean values from a flow and ignores every one of them.
 */
package com.fr.garmero.ui.main.home.cases

import kotlinx.coroutines.flow.FlowCollector

object CaseNewFragmentObserve5 : FlowCollector<Boolean> {
    override suspend fun emit(r: Boolean) {
        return Unit

    }
}
