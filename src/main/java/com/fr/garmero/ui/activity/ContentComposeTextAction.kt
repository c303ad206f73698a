/*
 * Binds a coroutine scope, a LazyListState, a WebView, the activity and eight State holders into a
 * one-argument function that passes a String on to PunishmentPointActivity.onContentComposeText.
 */
package com.fr.garmero.ui.activity

import android.webkit.WebView

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope

internal class ContentComposeTextAction(
    private val state0: State<*>,
    private val scope: CoroutineScope,
    private val activity: PunishmentPointActivity,
    private val state1: State<*>,
    private val state2: State<*>,
    private val state3: State<*>,
    private val state4: State<*>,
    private val state5: State<*>,
    private val state6: State<*>,
    private val state7: State<*>,
    private val view: WebView,
    private val lazyListState: LazyListState
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        // The argument is cast to String, so a null or non-String value throws here. The scope and
        // list state are the instances captured at construction, not looked up per call.
        return PunishmentPointActivity.onContentComposeText(
            this.state0,
            this.scope,
            this.activity,
            this.state1,
            this.state2,
            this.state3,
            this.state4,
            this.state5,
            this.state6,
            this.state7,
            this.view,
            this.lazyListState,
            p1 as String
        )
    }
}
