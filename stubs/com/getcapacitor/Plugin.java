// Stand-in for Capacitor's Android runtime (com.getcapacitor): the base of every plugin.
package com.getcapacitor;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Plugin {

    Bridge bridge;
    private final Map<String, List<PluginCall>> listeners = new HashMap<>();

    public Context getContext() {
        return bridge.getContext();
    }

    public Activity getActivity() {
        return bridge.getActivity();
    }

    public Bridge getBridge() {
        return bridge;
    }

    /** Called once, after the bridge has created the plugin. */
    public void load() {
    }

    /** True or false to take over loading {@code url}; null leaves it to the default handling. */
    public Boolean shouldOverrideLoad(Uri url) {
        return null;
    }

    /** Resolves every listener call registered for {@code eventName} with {@code data}. */
    protected void notifyListeners(String eventName, JSObject data) {
        List<PluginCall> calls = listeners.get(eventName);
        if (calls != null) {
            for (PluginCall call : new ArrayList<>(calls)) {
                call.resolve(data);
            }
        }
    }

    /** The web side's {@code addListener(eventName, ...)}: the call is kept and resolved per event. */
    @PluginMethod
    public void addListener(PluginCall call) {
        listeners.computeIfAbsent(call.getString("eventName"), name -> new ArrayList<>()).add(call);
    }

    /** Called when the activity that holds the bridge is destroyed. */
    protected void handleOnDestroy() {
    }
}
