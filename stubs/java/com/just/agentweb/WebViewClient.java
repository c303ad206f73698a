// Stand-in for the AgentWeb library (com.just.agentweb), not served by any reachable registry:
// only what this app calls. The WebViewClient the app's clients extend; AgentWeb sets it on its
// web view (pages load in the web view itself unless an override says otherwise).
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
