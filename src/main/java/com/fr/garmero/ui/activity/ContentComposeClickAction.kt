/*
 * Bundles eight State holders, a group list, the activity and a WebView into a function with no
 * arguments that forwards them to PunishmentPointActivity.onContentComposeClick.
 */
package com.fr.garmero.ui.activity

import android.webkit.WebView

import androidx.compose.runtime.State

internal class ContentComposeClickAction(
    private val state0: State<*>,
    private val groups: List<*>,
    private val activity: PunishmentPointActivity,
    private val state1: State<*>,
    private val state2: State<*>,
    private val state3: State<*>,
    private val state4: State<*>,
    private val state5: State<*>,
    private val state6: State<*>,
    private val state7: State<*>,
    private val view: WebView
) : Function0<Any?> {
    override fun invoke(): Any {
        // Arguments must follow the callee's parameter order. The States are passed as holders
        // rather than read here, so their values are read only when the click fires.
        return PunishmentPointActivity.onContentComposeClick(
            this.state0,
            this.groups,
            this.activity,
            this.state1,
            this.state2,
            this.state3,
            this.state4,
            this.state5,
            this.state6,
            this.state7,
            this.view
        )
    }
}
