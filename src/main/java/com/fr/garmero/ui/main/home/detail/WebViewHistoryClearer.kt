/*
 * A Runnable that clears the activity's WebView back/forward history, and does nothing when no
 * WebView exists.
 */
package com.fr.garmero.ui.main.home.detail

class WebViewHistoryClearer(private val activity: NewDetailActivity) : Runnable {

    override fun run() {
        activity.webView?.clearHistory()
    }
}
