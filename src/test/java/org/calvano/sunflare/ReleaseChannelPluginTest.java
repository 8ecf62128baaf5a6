/*
 * Tests ReleaseChannelPlugin through MainActivity: set and get over the bridge, the start config
 * chosen by the saved channel, links that switch back to stable, and the fallback from a failing
 * beta site. Helpers fake WebView requests, errors and HTTP statuses, decide whether Robolectric's
 * active network is validated, and read the WebViewClient and last loaded URL from the WebView
 * shadow. relaunched consumes the next started activity, so after one relaunch a second check
 * returns false unless another relaunch followed.
 */
package org.calvano.sunflare;

import static org.calvano.sunflare.MainActivityTest.call;
import static org.calvano.sunflare.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.getcapacitor.BridgeWebViewClient;
import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class ReleaseChannelPluginTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A null channel leaves the key out entirely, and set must reject that like an unknown name.
     */
    private static JSObject channel(String channel) {
        JSObject data = new JSObject();
        return channel == null ? data : data.put("channel", channel);
    }

    /**
     * Only the URL and the main-frame flag vary; every request is a plain GET with no gesture,
     * redirect or headers.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return mainFrame;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    /**
     * Every error is a host-lookup failure.
     */
    private static WebResourceError error() {
        return new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        };
    }

    private static WebResourceResponse status(int code) {
        return new WebResourceResponse("text/html", "utf-8", code, "status", null, null);
    }

    /**
     * Replaces the capabilities of the active network. Without NET_CAPABILITY_VALIDATED, the
     * network is the offline case that offlineSubresourceOrOtherHostFailuresKeepBeta relies on.
     */
    private void network(boolean validated) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (validated) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    private static WebViewClient client(MainActivity activity) {
        return shadowOf(activity.getBridge().getWebView()).getWebViewClient();
    }

    private static String loaded(MainActivity activity) {
        return shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl();
    }

    /** True when the activity relaunched the app: a fresh task for the launch intent, itself finishing. */
    private static boolean relaunched(MainActivity activity) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each relaunch is
        // counted once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            return false;
        }
        // Only these two flag bits are compared, so any other flags on the intent do not matter.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(flags, next.getFlags() & flags);
        assertTrue(activity.isFinishing());
        return true;
    }

    @Test
    public void setBetaSavesResolvesAndRelaunchesOnTheBetaSite() {
        MainActivity activity = start();
        PluginCall call = call(activity, "ReleaseChannel", "set", channel("beta"));

        JSONObject result = call.getResults().get(0);
        assertTrue(result.optBoolean("ok"));
        assertEquals("beta", result.optString("channel"));
        assertEquals("beta", ReleaseChannelPlugin.saved(context));
        // The relaunch is delayed: nothing has started after 149 ms, and it starts once the clock
        // reaches 150 ms after set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(149));
        assertFalse(relaunched(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(relaunched(activity));
        // A fresh start with beta saved loads BETA_URL.
        assertEquals(ReleaseChannelPlugin.BETA_URL, loaded(start()));
    }

    @Test
    public void setRejectsAnyOtherChannelAndSavesNothing() {
        MainActivity activity = start();
        // An unknown name and a missing channel both get the same error and no result.
        for (String bad : new String[] {"nightly", null}) {
            PluginCall call = call(activity, "ReleaseChannel", "set", channel(bad));
            assertEquals("channel must be \"stable\" or \"beta\"", call.getErrorMessage());
            assertTrue(call.getResults().isEmpty());
        }
        // A rejected set writes nothing to the channel preferences, not even a partial value.
        assertFalse(context.getSharedPreferences("sunflare_release_channel", Context.MODE_PRIVATE)
                .contains("channel"));
    }

    @Test
    public void getAnswersTheSavedChannel() {
        MainActivity activity = start();
        // With nothing saved, get answers stable.
        assertEquals("stable", call(activity, "ReleaseChannel", "get", channel(null))
                .getResults().get(0).optString("channel"));
        call(activity, "ReleaseChannel", "set", channel("beta"));
        assertEquals("beta", call(activity, "ReleaseChannel", "get", channel(null))
                .getResults().get(0).optString("channel"));
    }

    @Test
    public void stableLinkOnBetaSwitchesBackAndStopsTheLoad() {
        ReleaseChannelPlugin.save(context, "beta");
        MainActivity activity = start();
        WebView view = activity.getBridge().getWebView();

        // A channel=stable link on another host, and a site link without the parameter, are both
        // left to the WebView, and beta stays saved.
        assertFalse(client(activity).shouldOverrideUrlLoading(view,
                request("https://example.org/any?channel=stable", true)));
        assertFalse(client(activity).shouldOverrideUrlLoading(view,
                request("https://site.example/any", true)));
        assertFalse(relaunched(activity));
        assertEquals("beta", ReleaseChannelPlugin.saved(context));

        // Only a site link carrying channel=stable is taken over: it returns true, saves stable
        // and relaunches.
        assertTrue(client(activity).shouldOverrideUrlLoading(view,
                request("https://site.example/any?channel=stable", true)));
        assertEquals("stable", ReleaseChannelPlugin.saved(context));
        assertTrue(relaunched(activity));
    }

    @Test
    public void stableLinkOnStableIsLeftToTheWebView() {
        MainActivity activity = start();
        // On stable the bridge's own client is in place, so even a channel=stable link is not
        // intercepted.
        assertFalse(client(activity).shouldOverrideUrlLoading(activity.getBridge().getWebView(),
                request("https://www.site.example/any?channel=stable", true)));
        assertFalse(relaunched(activity));
    }

    @Test
    public void betaSiteFailingWhileOnlineFallsBackToStableOnce() {
        network(true);
        ReleaseChannelPlugin.save(context, "beta");
        MainActivity activity = start();
        WebView view = activity.getBridge().getWebView();

        // A host-lookup error followed by HTTP 503 for the beta main frame leads to one switch to
        // stable and one relaunch; the second relaunched check finds no further intent.
        client(activity).onReceivedError(view, request(ReleaseChannelPlugin.BETA_URL, true), error());
        client(activity).onReceivedHttpError(view, request(ReleaseChannelPlugin.BETA_URL, true),
                status(503));

        assertEquals("stable", ReleaseChannelPlugin.saved(context));
        assertTrue(relaunched(activity));
        assertFalse(relaunched(activity));
    }

    @Test
    public void gatewayStatusesFallBackOtherStatusesKeepBeta() {
        network(true);
        // Of these statuses, only 502 and 504 switch to stable and relaunch. Beta is saved again
        // on each round because a fallback round leaves stable saved.
        for (int code : new int[] {404, 500, 501, 502, 504, 505}) {
            ReleaseChannelPlugin.save(context, "beta");
            MainActivity activity = start();
            client(activity).onReceivedHttpError(activity.getBridge().getWebView(),
                    request(ReleaseChannelPlugin.BETA_URL, true), status(code));
            boolean fallsBack = code == 502 || code == 504;
            assertEquals("HTTP " + code, fallsBack, relaunched(activity));
            assertEquals("HTTP " + code, fallsBack ? "stable" : "beta",
                    ReleaseChannelPlugin.saved(context));
        }
    }

    @Test
    public void offlineSubresourceOrOtherHostFailuresKeepBeta() {
        ReleaseChannelPlugin.save(context, "beta");
        MainActivity activity = start();
        WebView view = activity.getBridge().getWebView();

        // All three failures keep beta: a subresource under BETA_URL, a main frame on another
        // host, and the BETA_URL main frame while the network is not validated.
        network(true);
        client(activity).onReceivedError(view,
                request(ReleaseChannelPlugin.BETA_URL + "/app.js", false), error());
        client(activity).onReceivedError(view, request("https://site.example/app", true), error());
        network(false);
        client(activity).onReceivedError(view, request(ReleaseChannelPlugin.BETA_URL, true), error());

        assertFalse(relaunched(activity));
        assertEquals("beta", ReleaseChannelPlugin.saved(context));
    }

    @Test
    public void onStableTheBridgeClientIsKept() {
        // The exact class is compared, so on stable not even a subclass of BridgeWebViewClient may
        // replace it.
        assertSame(BridgeWebViewClient.class, client(start()).getClass());
    }

    @Test
    public void betaStartConfigReplacesOnlyTheServerUrl() throws Exception {
        ReleaseChannelPlugin.save(context, "beta");
        assertEquals(ReleaseChannelPlugin.BETA_URL, loaded(start()));

        // startConfig wrote the beta config under the app's files directory; the packaged appId
        // and webDir are kept and only server.url becomes BETA_URL.
        File written = new File(context.getFilesDir(), "release-channel/capacitor.config.json");
        JSONObject config = new JSONObject(new String(Files.readAllBytes(written.toPath()), "UTF-8"));
        assertEquals("org.calvano.sunflare", config.getString("appId"));
        assertEquals("dist", config.getString("webDir"));
        assertEquals(ReleaseChannelPlugin.BETA_URL, config.getJSONObject("server").getString("url"));
    }

    @Test
    public void unreadablePackagedConfigStartsOnStable() {
        ReleaseChannelPlugin.save(context, "beta");
        // getAssets returns an empty AssetManager, so the packaged config cannot be read.
        Context noAssets = new ContextWrapper(context) {
            @Override
            public AssetManager getAssets() {
                return new AssetManager();
            }
        };
        // startConfig then returns null and sets the saved channel back to stable.
        assertNull(ReleaseChannelPlugin.startConfig(noAssets));
        assertEquals("stable", ReleaseChannelPlugin.saved(context));
    }
}
