package org.calvano.sunflare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: MainActivity through its real lifecycle. The README's start command runs this. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void freshInstallStartsOnThePackagedStartPageWithItsPlugins() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String url = shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl();
        System.out.println("started on: " + url);
        System.out.println("plugins: " + activity.getBridge().getPluginNames());
        assertEquals("https://localhost/", url);
        assertTrue(activity.getBridge().getPluginNames().contains("ReleaseChannel"));
        assertTrue(activity.getBridge().getPluginNames().contains("NowPlaying"));
    }
}
