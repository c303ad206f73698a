/*
 * A web chrome client that keeps the default progress handling and also logs every page-load
 * progress value.
 */
package com.fr.garmero.ui.main.home.detail

import android.webkit.WebView
import com.just.agentweb.WebChromeClient
import com.yechaoa.yutilskt.LogUtil

class ProgressChromeClient : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        LogUtil.i("onProgressChanged","$newProgress")
    }
}
