/*
 * Configures the given WebView to fill its parent, run JavaScript, zoom and keep DOM storage, then
 * loads the url. The fragment's JsInterface is exposed to page scripts under the name App before
 * the page is requested.
 */
package com.fr.garmero.ui.main.regulatory

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.fr.garmero.util.XLogUtil

class LoadWebViewEffect(
    private val webView: WebView,
    private val fragment: RegulatoryPointsFragment,
    private val url: String
) {

    /**
     * Call once per WebView before showing it, because each setting here only affects pages loaded
     * afterwards.
     */
    fun load() {
        //先设置宽高
        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val webSettings = webView.settings
        //步骤3：优先获得焦点
        webView.requestFocusFromTouch()
        //步骤4：让WebView能够执行javaScript
        webSettings.setJavaScriptEnabled(true)//设置WebView属性，能够执行Javascript脚本
        webSettings.setSupportZoom(true) // 设置应支持缩放
        webSettings.builtInZoomControls = true // 设置出现缩放工具
        webSettings.displayZoomControls = true
        webSettings.useWideViewPort = true // 支持webview和页面的里内容一致
        //如果页面宽度大于WebView宽度，则优先内部自适应
        webSettings.loadWithOverviewMode = true
        // Lets the page use localStorage and sessionStorage.
        webSettings.domStorageEnabled = true
        // Renders the view through a hardware-backed off-screen layer.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // 添加JS监听 这样html就能调用客户端
        webView.addJavascriptInterface(fragment.JsInterface(), "App")

        XLogUtil.e("LaunchedEffect---$url")
        // Loaded only after addJavascriptInterface, because an injected object is visible to
        // scripts only in pages loaded after it was added.
        webView.loadUrl(url)
    }
}
