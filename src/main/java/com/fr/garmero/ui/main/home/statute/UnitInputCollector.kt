/*
 * Collects a string flow into the activity's unitInputStr, so each emitted value overwrites the
 * previous one.
 */
package com.fr.garmero.ui.main.home.statute

import kotlinx.coroutines.flow.FlowCollector

private class UnitInputCollector(private val activity: StatuteClassificationActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.unitInputStr = value
    }
}
