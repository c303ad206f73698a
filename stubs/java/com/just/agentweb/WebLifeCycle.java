// Stand-in for the AgentWeb library (com.just.agentweb), not served by any reachable registry:
// only what this app calls. Passes the host's pause, resume and destroy on to the web view.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public final class WebLifeCycle {

    private final WebCreator webCreator;

    WebLifeCycle(WebCreator webCreator) {
        this.webCreator = webCreator;
    }

    public void onPause() {
        webCreator.getWebView().onPause();
    }

    public void onResume() {
        webCreator.getWebView().onResume();
    }

    /** Stops the page, takes the web view out of its frame and destroys it. */
    public void onDestroy() {
        WebView webView = webCreator.getWebView();
        webView.stopLoading();
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        webView.destroy();
    }
}
