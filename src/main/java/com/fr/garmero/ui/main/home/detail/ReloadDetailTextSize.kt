/*
 * Reloads the web view from getLoadUrl and clears its history two seconds later.
 */
package com.fr.garmero.ui.main.home.detail

fun NewDetailActivity.reloadDetailTextSize() {
    webView?.loadUrl(getLoadUrl())
    webView?.postDelayed({
        webView?.clearHistory()
    }, 2000)
}
