// Stand-in for Capacitor's Android runtime (com.getcapacitor): the web view client the bridge installs.
package com.getcapacitor;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    private final Bridge bridge;

    public BridgeWebViewClient(Bridge bridge) {
        this.bridge = bridge;
    }

    /** A link the web view is about to open goes to the plugins first. */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return bridge.launchIntent(request.getUrl());
    }
}
