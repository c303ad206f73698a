/*
 * Collects a String flow into RegulatoryLibraryFragment by storing each emitted value as its
 * unitInputStr, so the latest value wins.
 */
package com.fr.garmero.ui.main.home

import kotlinx.coroutines.flow.FlowCollector

internal class UnitInputCollector(private val fragment: RegulatoryLibraryFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.unitInputStr = value
    }

}
