/*
 * Flips the shared level-one expansion flag on each call, so false becomes true and back again.
 */
package com.fr.garmero.ui.main.home.statute.screen

import androidx.compose.runtime.MutableState

class StatuteClassificationToggleAction(
    private val expandStatusLevel1: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expandStatusLevel1.value = !expandStatusLevel1.value
    }
}
