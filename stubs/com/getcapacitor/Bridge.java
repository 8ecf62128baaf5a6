// Stand-in for Capacitor's Android runtime (com.getcapacitor): joins the web view, the config and the plugins.
package com.getcapacitor;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.getcapacitor.annotation.CapacitorPlugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Bridge {

    /** Where the packaged web assets are served when the config names no server url. */
    static final String LOCAL_START_URL = "https://localhost/";

    private final Activity activity;
    private final WebView webView;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();

    Bridge(Activity activity, WebView webView, CapConfig config,
            List<Class<? extends Plugin>> pluginClasses) {
        this.activity = activity;
        this.webView = webView;
        for (Class<? extends Plugin> pluginClass : pluginClasses) {
            Plugin plugin;
            try {
                plugin = pluginClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("can't create " + pluginClass.getName(), e);
            }
            plugin.bridge = this;
            plugins.put(pluginClass.getAnnotation(CapacitorPlugin.class).name(), plugin);
            plugin.load();
        }
        setWebViewClient(new BridgeWebViewClient(this));
        String serverUrl = config.getServerUrl();
        webView.loadUrl(serverUrl != null ? serverUrl : LOCAL_START_URL);
    }

    public Context getContext() {
        return activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public WebView getWebView() {
        return webView;
    }

    public void setWebViewClient(BridgeWebViewClient client) {
        webView.setWebViewClient(client);
    }

    /** The names of the registered plugins, in registration order. */
    public Set<String> getPluginNames() {
        return plugins.keySet();
    }

    /** The first plugin with an opinion on loading {@code url} decides; otherwise the web view loads it. */
    public boolean launchIntent(Uri url) {
        for (Plugin plugin : plugins.values()) {
            Boolean override = plugin.shouldOverrideLoad(url);
            if (override != null) {
                return override;
            }
        }
        return false;
    }

    /** Runs the web side's call of plugin {@code pluginId}'s {@code @PluginMethod} {@code methodName}. */
    public void callPluginMethod(String pluginId, String methodName, PluginCall call) {
        Plugin plugin = plugins.get(pluginId);
        Method method;
        try {
            method = plugin == null ? null : plugin.getClass().getMethod(methodName, PluginCall.class);
        } catch (NoSuchMethodException e) {
            method = null;
        }
        if (method == null || !method.isAnnotationPresent(PluginMethod.class)) {
            call.reject("\"" + pluginId + "." + methodName + "()\" is not implemented on android");
            return;
        }
        try {
            method.invoke(plugin, call);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            call.reject(String.valueOf(e.getCause()));
        }
    }

    void onDestroy() {
        for (Plugin plugin : plugins.values()) {
            plugin.handleOnDestroy();
        }
    }
}
