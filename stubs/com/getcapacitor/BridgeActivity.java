// Stand-in for Capacitor's Android runtime (com.getcapacitor): the activity that hosts the bridge.
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class BridgeActivity extends Activity {

    /** The config the bridge starts on; null loads the packaged one. */
    protected CapConfig config;
    protected Bridge bridge;
    private final List<Class<? extends Plugin>> pluginClasses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (config == null) {
            config = CapConfig.loadDefault(this);
        }
        WebView webView = new WebView(this);
        setContentView(webView);
        bridge = new Bridge(this, webView, config, pluginClasses);
    }

    /** Registers a plugin before {@code super.onCreate} makes the bridge. */
    public void registerPlugin(Class<? extends Plugin> plugin) {
        pluginClasses.add(plugin);
    }

    public Bridge getBridge() {
        return bridge;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bridge != null) {
            bridge.onDestroy();
        }
    }
}
