/*
 * Binds the activity, six State holders and a WebView into a one-argument function that forwards
 * an index to PunishmentPointActivity.onContentComposeIndex.
 */
package com.fr.garmero.ui.activity

import android.webkit.WebView

import androidx.compose.runtime.State

internal class ContentComposeIndexAction(
    private val activity: PunishmentPointActivity,
    private val state1: State<*>,
    private val state2: State<*>,
    private val state3: State<*>,
    private val state4: State<*>,
    private val state5: State<*>,
    private val state6: State<*>,
    private val view: WebView
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        // The argument is cast to Int, so a null or non-Int value throws here instead of being
        // forwarded.
        return PunishmentPointActivity.onContentComposeIndex(
            this.activity,
            this.state1,
            this.state2,
            this.state3,
            this.state4,
            this.state5,
            this.state6,
            this.view,
            p1 as Int
        )
    }
}
