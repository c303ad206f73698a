/*
 * Flow collector that stores each emitted string in the fragment's unitInputStr, replacing the
 * previous value.
 */
package com.fr.garmero.ui.main.home

import kotlinx.coroutines.flow.FlowCollector

internal class FinancialRegulationsUnitInputCollector(
    private val fragment: FinancialRegulationsFragment,
) : FlowCollector<String> {
    override suspend fun emit(it: String) {
        fragment.unitInputStr = it
    }

}
