/*
 * Exercises the NowPlaying plugin end to end through MainActivity's bridge, with Robolectric's
 * MediaSessionManager shadow acting as the device's list of active sessions. The session helper
 * registers a controller with a package name, an optional playback state and metadata. It then
 * idles the main looper so that any watcher callback has run before the test reads. The tests
 * cover which session read picks, empty titles and artists, the access check against
 * enabled_notification_listeners, and the end of change events once the activity is destroyed.
 */
package org.calvano.sunflare;

import static org.calvano.sunflare.MainActivityTest.call;
import static org.calvano.sunflare.MainActivityTest.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Now Playing from MainActivity's bridge, with Robolectric's media sessions as the device. */
@RunWith(RobolectricTestRunner.class)
public class NowPlayingPluginTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static MediaMetadata metadata(String title, String artist, String albumArtist) {
        return new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, artist)
                .putString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST, albumArtist)
                .build();
    }

    /** A media app's active session, as the device lists it. */
    private MediaController session(String app, int state, long actions, MediaMetadata metadata) {
        // Each call makes a new MediaSession, and the controller's package name is set to app,
        // which is what read reports as appId.
        MediaController controller =
                new MediaController(context, new MediaSession(context, app).getSessionToken());
        shadowOf(controller).setPackageName(app);
        // STATE_NONE leaves the controller with no playback state at all. Any other state gets
        // position 42000 ms at speed 1 and the given action bitmask.
        if (state != PlaybackState.STATE_NONE) {
            shadowOf(controller).setPlaybackState(new PlaybackState.Builder()
                    .setState(state, 42_000L, 1f).setActions(actions).build());
        }
        shadowOf(controller).setMetadata(metadata);
        shadowOf(context.getSystemService(MediaSessionManager.class)).addController(controller);
        // Idling runs the callbacks queued on the main looper, so a started watcher has reacted
        // before this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private MediaController paused(String app, String title) {
        return session(app, PlaybackState.STATE_PAUSED, 0L, metadata(title, "Artist", null));
    }

    private static JSObject read(MainActivity activity) {
        // read resolves once, so the first result is the snapshot.
        return call(activity, "NowPlaying", "read", new JSObject()).getResults().get(0);
    }

    /**
     * Writes the same SharedPreferences file and key that SonarPrefs.load reads. commit is
     * synchronous, so the exclusion is in place before the next read.
     */
    private void exclude(String... apps) {
        context.getSharedPreferences("sonar_prefs", Context.MODE_PRIVATE).edit()
                .putStringSet("excluded_media_apps", new HashSet<>(Arrays.asList(apps)))
                .commit();
    }

    @Test
    public void readGivesThePlayingSessionWithItsFields() {
        MainActivity activity = start();
        paused("com.example.a", "Song A");
        Bitmap art = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // com.example.b plays while com.example.a is paused, and read picks b.
        session("com.example.b", PlaybackState.STATE_PLAYING,
                PlaybackState.ACTION_PLAY_PAUSE | PlaybackState.ACTION_SKIP_TO_NEXT,
                new MediaMetadata.Builder(metadata("Song B", "Artist B", null))
                        .putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, art)
                        .putLong(MediaMetadata.METADATA_KEY_DURATION, 180_000L).build());

        // The actions were ACTION_PLAY_PAUSE | ACTION_SKIP_TO_NEXT. The asserts show that
        // PLAY_PAUSE enables play but not pause, SKIP_TO_NEXT enables next, and nothing enables
        // previous.
        JSObject result = read(activity);
        assertTrue(result.optBoolean("found"));
        assertEquals("Song B", result.optString("title"));
        assertEquals("Artist B", result.optString("artist"));
        assertEquals("com.example.b", result.optString("appId"));
        assertEquals(42_000L, result.optLong("positionMs"));
        assertEquals(180_000L, result.optLong("durationMs"));
        assertTrue(result.optBoolean("isPlaying"));
        assertTrue(result.optBoolean("isPlayEnabled"));
        assertFalse(result.optBoolean("isPauseEnabled"));
        assertTrue(result.optBoolean("isNextEnabled"));
        assertFalse(result.optBoolean("isPreviousEnabled"));
        // The 4x4 bitmap comes back as Base64 with mime image/png, and its decoded bytes begin
        // with the PNG signature.
        assertEquals("image/png", result.optString("artMime"));
        byte[] png = Base64.decode(result.optString("artBase64"), Base64.DEFAULT);
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
    }

    @Test
    public void aPausedSessionIsReadWhenNothingAllowedPlays() {
        MainActivity activity = start();
        paused("com.example.a", "Song A");
        paused("com.example.c", "Song C");
        // With two paused sessions and nothing playing, com.example.a is the one read.
        assertEquals("Song A", read(activity).optString("title"));

        // A playing session that is then excluded, plus one with no playback state, leave the pick
        // on the paused com.example.a: the excluded app is skipped even though it plays.
        session("com.example.b", PlaybackState.STATE_PLAYING, 0L, metadata("Song B", "B", null));
        session("com.example.d", PlaybackState.STATE_NONE, 0L, metadata("Song D", "D", null));
        exclude("com.example.b");
        JSObject result = read(activity);
        assertEquals("Song A", result.optString("title"));
        assertFalse(result.optBoolean("isPlaying"));
    }

    @Test
    public void noSessionOrNoTitleIsNotFound() {
        MainActivity activity = start();
        assertFalse(read(activity).optBoolean("found"));
        // An empty title counts as not found, yet the title key is still present as an empty
        // string because snapshot always copies it.
        session("com.example.b", PlaybackState.STATE_PLAYING, 0L, metadata("", "Artist", null));
        JSObject result = read(activity);
        assertFalse(result.optBoolean("found"));
        assertEquals("", result.optString("title"));
    }

    @Test
    public void anEmptyArtistFallsBackToTheAlbumArtist() {
        MainActivity activity = start();
        // The artist is empty, so the album artist is reported instead.
        session("com.example.b", PlaybackState.STATE_PLAYING, 0L, metadata("Song B", "", "Band"));
        assertEquals("Band", read(activity).optString("artist"));
    }

    @Test
    public void accessIsGrantedOnlyWithThisAppsListenerEnabled() {
        MainActivity activity = start();
        String setting = "enabled_notification_listeners";
        // The cases are unset, another app's listener only, and a colon-separated list in which
        // this app's service follows another entry. Only the last grants access, so entries after
        // the first are checked too.
        List<String> values = Arrays.asList(null, "com.example.other/com.example.other.Listener",
                "com.example.other/.Listener:org.calvano.sunflare/"
                        + SunflareNotificationListenerService.class.getName());
        List<Boolean> granted = Arrays.asList(false, false, true);
        for (int i = 0; i < values.size(); i++) {
            Settings.Secure.putString(context.getContentResolver(), setting, values.get(i));
            JSObject result = call(activity, "NowPlaying", "isAccessGranted", new JSObject())
                    .getResults().get(0);
            // The setting value serves as the assertion message, so a failure names its case.
            assertEquals(values.get(i), granted.get(i), result.optBoolean("granted"));
        }
    }

    @Test
    public void changesReachListenersUntilTheActivityIsDestroyed() throws Exception {
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        // addListener keeps this call, and each nowPlayingChanged event shows up as one more entry
        // in its results.
        PluginCall listener = call(started.get(), "NowPlaying", "addListener",
                new JSObject().put("eventName", "nowPlayingChanged"));

        MediaController b = session("com.example.b", PlaybackState.STATE_PLAYING, 0L,
                metadata("Song B", "B", null));
        // Adding a playing session fires exactly one event, carrying the playing title.
        assertEquals(1, listener.getResults().size());
        assertEquals("Song B", listener.getResults().get(0).optString("title"));

        paused("com.example.a", "Song A");
        // Adding a paused session here yields no extra event.
        assertEquals(1, listener.getResults().size());

        shadowOf(b).setMetadata(metadata("Song B2", "B", null));
        // A metadata change on an existing session is another trigger, so a second event arrives
        // with the new title.
        shadowOf(b).executeOnMetadataChanged(b.getMetadata());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, listener.getResults().size());
        assertEquals("Song B2", listener.getResults().get(1).optString("title"));

        // After destroy, neither a new session nor a metadata change reaches the listener, because
        // handleOnDestroy stopped the watcher.
        started.destroy();
        session("com.example.c", PlaybackState.STATE_PLAYING, 0L, metadata("Song C", "C", null));
        shadowOf(b).executeOnMetadataChanged(b.getMetadata());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, listener.getResults().size());
    }
}
