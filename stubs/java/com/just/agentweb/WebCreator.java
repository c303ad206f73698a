// Stand-in for the AgentWeb library (com.just.agentweb), not served by any reachable registry:
// only what this app calls. Gives the web view AgentWeb made and the frame that holds it.
package com.just.agentweb;

import android.webkit.WebView;
import android.widget.FrameLayout;

public final class WebCreator {

    private final WebView webView;
    private final FrameLayout webParentLayout;

    WebCreator(WebView webView, FrameLayout webParentLayout) {
        this.webView = webView;
        this.webParentLayout = webParentLayout;
    }

    public WebView getWebView() {
        return webView;
    }

    /** The frame around the web view (and its progress bar), added to the caller's parent. */
    public FrameLayout getWebParentLayout() {
        return webParentLayout;
    }
}
