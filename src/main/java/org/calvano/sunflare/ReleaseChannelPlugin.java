package org.calvano.sunflare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.getcapacitor.Bridge;
import com.getcapacitor.BridgeWebViewClient;
import com.getcapacitor.CapConfig;
import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

/**
 * Stable / Beta release-channel switch for the Android app.
 *
 * <p>The saved channel decides the start config: on Beta the packaged Capacitor config is
 * rewritten to load the beta site. Switching channels relaunches the app (see {@link #restart}).
 */
@CapacitorPlugin(name = "ReleaseChannel")
public class ReleaseChannelPlugin extends Plugin {

    private static final String TAG = "SunflareChannel";
    private static final String PREFS = "sunflare_release_channel";
    private static final String KEY = "channel";

    static final String BETA_URL = "https://beta.site.example/app";
    private static final String BETA_HOST = "beta.site.example";

    /** Stable site hosts whose {@code ?channel=stable} links switch the app back to Stable. */
    private static final Set<String> STABLE_HOSTS = new HashSet<>(Arrays.asList(
            "site.example", "web.site.example", "www.site.example"));

    /** Saves the new channel, resolves the call and restarts the app. */
    @PluginMethod
    public void set(PluginCall call) {
        String channel = call.getString("channel");
        // A missing channel is rejected too.
        if (!"stable".equals(channel) && !"beta".equals(channel)) {
            call.reject("channel must be \"stable\" or \"beta\"");
            return;
        }
        // The channel is saved synchronously before the relaunch, so the new process starts on it.
        save(getContext(), channel);
        JSObject result = new JSObject();
        result.put("ok", true);
        result.put("channel", channel);
        call.resolve(result);
        // Relaunch shortly after resolving the call.
        Activity activity = getActivity();
        // The 150 ms delay lets the resolved result reach the web side before the activity
        // finishes.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> restart(activity), 150L);
    }

    /** The channel the app currently points at: {@code "stable"} or {@code "beta"}. */
    @PluginMethod
    public void get(PluginCall call) {
        JSObject result = new JSObject();
        result.put("channel", saved(getContext()));
        call.resolve(result);
    }

    /**
     * A stable site link with {@code ?channel=stable} while on Beta switches back to Stable and
     * restarts the app.
     */
    @Override
    public Boolean shouldOverrideLoad(Uri uri) {
        // Returning null leaves the load to default handling. An absent host never matches a
        // stable host.
        if (uri == null
                || !STABLE_HOSTS.contains(uri.getHost())
                || !"stable".equals(uri.getQueryParameter("channel"))
                || !"beta".equals(saved(getContext()))) {
            return null;
        }
        Log.i(TAG, "?channel=stable from the beta site; back to stable");
        save(getContext(), "stable");
        restart(getActivity());
        // True stops this load, since the app is relaunching on Stable.
        return true;
    }

    /**
     * On the beta channel, attaches a {@link BridgeWebViewClient} that switches back to Stable and
     * restarts when the beta site's main frame fails to load while the device is online.
     */
    public static void watchBetaLoad(Activity activity, Bridge bridge) {
        if (bridge == null || !"beta".equals(saved(activity))) {
            return;
        }
        // This replaces the bridge's existing client, and only on Beta.
        bridge.setWebViewClient(new BridgeWebViewClient(bridge) {

            // The flag is per client, so several failing requests trigger one restart.
            private boolean fellBack = false;

            @Override
            public void onReceivedError(
                    WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Subresource failures never switch the channel.
                if (request.isForMainFrame()) {
                    fallBack(request.getUrl(),
                            error.getErrorCode() + " " + error.getDescription());
                }
            }

            @Override
            public void onReceivedHttpError(
                    WebView view, WebResourceRequest request, WebResourceResponse response) {
                super.onReceivedHttpError(view, request, response);
                // Bad gateway, service unavailable or gateway timeout.
                int status = response.getStatusCode();
                // Only 502–504 switch. Other statuses such as 404 or 500 keep Beta.
                if (request.isForMainFrame() && status >= 502 && status <= 504) {
                    fallBack(request.getUrl(), "HTTP " + status);
                }
            }

            private void fallBack(Uri url, String reason) {
                // Failures on hosts other than the beta site are ignored.
                if (fellBack || url == null || !BETA_HOST.equals(url.getHost())) {
                    return;
                }
                // Offline failures keep Beta, so losing connectivity alone never changes the
                // channel.
                if (!online(activity)) {
                    // Only fall back while the device is online.
                    return;
                }
                fellBack = true;
                Log.w(TAG, "beta site didn't load (" + reason + "); back to stable");
                save(activity, "stable");
                restart(activity);
            }
        });
    }

    /** Relaunches the app from its launch intent, or recreates the activity if there is none. */
    public static void restart(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName());
        if (intent == null) {
            activity.recreate();
            return;
        }
        // CLEAR_TASK with NEW_TASK drops the current task, so the launch starts fresh. finish then
        // closes this activity.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        intent.addFlags(flags);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Builds the config the process starts with, or {@code null} to use the packaged one. */
    public static CapConfig startConfig(Context context) {
        boolean beta = "beta".equals(saved(context));
        if (!beta) {
            // Stable uses the packaged config.
            return null;
        }
        try {
            JSONObject config = new JSONObject(readAsset(context, "capacitor.config.json"));
            if (beta) {
                JSONObject server = config.optJSONObject("server");
                if (server == null) {
                    server = new JSONObject();
                    config.put("server", server);
                }
                // Only server.url is overwritten. Other config and server keys are kept as
                // packaged.
                server.put("url", BETA_URL);
            }

            // The rewritten config is written under the app's files dir and loaded from that
            // directory.
            File dir = new File(context.getFilesDir(), "release-channel");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IllegalStateException("can't create " + dir);
            }
            try (FileOutputStream out = new FileOutputStream(
                    new File(dir, "capacitor.config.json"))) {
                out.write(config.toString().getBytes(StandardCharsets.UTF_8));
            }
            Log.i(TAG, "starting on " + (beta ? "Beta (" + BETA_URL + ")" : "Stable"));
            return CapConfig.loadFromFile(context, dir.getAbsolutePath());
        } catch (Exception e) {
            // Fall back to the packaged config and save Stable.
            Log.w(TAG, "couldn't build the start config; starting on Stable", e);
            // Saving Stable after a failure stops the next start from retrying Beta.
            if (beta) {
                save(context, "stable");
            }
            return null;
        }
    }

    /** The saved channel: {@code "beta"} if saved as such, otherwise {@code "stable"}. */
    public static String saved(Context context) {
        // Any stored value other than "beta", including none, reads as Stable.
        return "beta".equals(
                context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                        .getString(KEY, "stable"))
                ? "beta" : "stable";
    }

    public static void save(Context context, String channel) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        // Any value other than "beta" is stored as Stable.
        editor.putString(KEY, "beta".equals(channel) ? "beta" : "stable");
        editor.commit();
    }

    private static boolean online(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        if (manager == null) {
            // Without a connectivity manager the device counts as online, so fallback is still
            // allowed.
            return true;
        }
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        // A network without validated internet counts as offline. No active network yields no
        // capabilities, which also counts as offline.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    private static String readAsset(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name);
                ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] chunk = new byte[8192];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(chunk)) > 0; ) {
                out.write(chunk, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
