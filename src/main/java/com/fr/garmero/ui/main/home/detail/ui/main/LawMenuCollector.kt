/*
 * Adapts a Boolean flow so that each emitted value is passed straight to the fragment's
 * setLawMenuView.
 */
package com.fr.garmero.ui.main.home.detail.ui.main

import kotlinx.coroutines.flow.FlowCollector

class LawMenuCollector(private val fragment: NewDetailBottomViewFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.setLawMenuView(value)
    }
}
