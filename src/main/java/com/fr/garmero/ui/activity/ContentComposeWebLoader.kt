/*
 * Sets up a WebView to fill its parent, turns on JavaScript, zoom controls, wide viewport,
 * overview mode and DOM storage, exposes the activity's JsInterface to page scripts as App, then
 * loads the URL.
 */
package com.fr.garmero.ui.activity

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import com.elvishew.xlog.XLog

internal class ContentComposeWebLoader(
    private val webView: WebView,
    private val activity: PunishmentPointActivity,
    private val url: String
) {
    suspend operator fun invoke() {
        val view = this.webView
        // -1 is MATCH_PARENT for both width and height.
        val params = ViewGroup.LayoutParams(-1, -1)
        view.layoutParams = params
        val settings = view.getSettings()
        view.requestFocusFromTouch()
        settings.setJavaScriptEnabled(true)
        settings.setSupportZoom(true)
        settings.setBuiltInZoomControls(true)
        settings.setDisplayZoomControls(true)
        settings.setUseWideViewPort(true)
        settings.setLoadWithOverviewMode(true)
        settings.setDomStorageEnabled(true)
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null as Paint?)
        // Registered before loadUrl so that scripts in the page being loaded can see the App
        // object.
        view.addJavascriptInterface(this.activity.JsInterface(), "App")
        XLog.e("LaunchedEffect---" + this.url)
        view.loadUrl(this.url)
    }
}
