/*
 * Starts MainActivity through Robolectric's full lifecycle and provides two helpers, start and
 * call, that the other plugin tests reuse to reach plugins through the real bridge.
 */
package org.calvano.sunflare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: MainActivity through its real lifecycle. The README's start command runs this. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Calls a plugin method through the bridge, as the web side does. */
    static PluginCall call(MainActivity activity, String plugin, String method, JSObject data) {
        // Callers read the call's results or error as soon as this returns.
        PluginCall call = new PluginCall(data);
        activity.getBridge().callPluginMethod(plugin, method, call);
        return call;
    }

    @Test
    public void freshInstallStartsOnThePackagedStartPageWithItsPlugins() {
        MainActivity activity = start();
        String url = shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl();
        System.out.println("started on: " + url);
        System.out.println("plugins: " + activity.getBridge().getPluginNames());
        // With no channel saved, the bridge loads the packaged start page, and both plugins
        // registered in onCreate are present.
        assertEquals("https://localhost/", url);
        assertTrue(activity.getBridge().getPluginNames().contains("ReleaseChannel"));
        assertTrue(activity.getBridge().getPluginNames().contains("NowPlaying"));
    }
}
