/*
 * Reloads the WebView with getLoadUrl(true), then clears its history 2000 ms later.
 */
package com.fr.garmero.ui.main.home.detail

internal fun NewDetailActivity.reloadMenuParagraphId() {
    webView?.loadUrl(getLoadUrl(true))
    webView?.postDelayed({ webView?.clearHistory() }, 2000)
}
