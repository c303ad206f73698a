// Stand-in for the AgentWeb library (com.just.agentweb), not served by any reachable registry:
// only what this app calls. The WebChromeClient the app's clients extend: the page's progress,
// passed on through super.onProgressChanged, drives AgentWeb's progress bar.
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class WebChromeClient extends android.webkit.WebChromeClient {

    /** AgentWeb's progress bar, when it uses one. */
    ProgressBar indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (indicator != null) {
            indicator.setProgress(newProgress);
            indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }
}
