/*
 * Stores the question flag, reloads the WebView, then clears its history 2000 ms later.
 */
package com.fr.garmero.ui.main.home.detail

internal fun NewDetailActivity.applyQuestion(value: Boolean) {
    question = value
    webView?.loadUrl(getLoadUrl())
    webView?.postDelayed({ webView?.clearHistory() }, 2000)
}
