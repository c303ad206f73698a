package com.fr.garmero.ui.main.home.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NewDetailActivity.setDetailBackgroundColor(color: String) {
        val webColor = try {
            withContext(Dispatchers.IO) {
                // Codes "1" to "5" map to fixed hex colors; any other value, such as the hex colour
                // the setting dialog posts, is kept as it is.
                if (color == "1") {
                    "#000000"
                } else if (color == "2") {
                    "#F2E8CF"
                } else if (color == "3") {
                    "#A0D5A1"
                } else if (color == "4") {
                    "#00796B"
                } else if (color == "5") {
                    "#2a2e2f"
                } else {
                    color
                }
            }
        } catch (e: Throwable) {
            // If the lookup throws, the raw input string is kept as the color.
            color
        }

        this.webColor = webColor
        webView?.loadUrl(getLoadUrl())
        // History is cleared two seconds later, after the reloaded page has started loading.
        webView?.postDelayed({
            webView?.clearHistory()
        }, 2000)

}
