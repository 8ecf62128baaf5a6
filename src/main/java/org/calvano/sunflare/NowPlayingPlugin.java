/*
 * Connects device media-session state to the web side. load builds a NowPlayingWatcher on the main
 * looper, and its callback pushes a fresh snapshot as a nowPlayingChanged event. read answers with
 * a snapshot on demand, and isAccessGranted reports whether notification access is on. The watcher
 * field is set only in load and is used by read and handleOnDestroy, so both rely on load having
 * run first.
 */
package org.calvano.sunflare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

/**
 * Hands the {@link NowPlayingReader} snapshot to the web side: on request ({@code read}) and as a
 * {@code "nowPlayingChanged"} event each time the {@link NowPlayingWatcher} fires.
 */
@CapacitorPlugin(name = "NowPlaying")
public class NowPlayingPlugin extends Plugin {

    private NowPlayingWatcher watcher;

    @Override
    public void load() {
        // The main-looper handler delivers watcher callbacks on the main thread, and each change
        // reads NowPlayingReader again for a complete snapshot.
        watcher = new NowPlayingWatcher(getContext(), new Handler(Looper.getMainLooper()),
                () -> notifyListeners("nowPlayingChanged", snapshot(getContext())));
        watcher.start();
    }

    /** The current snapshot. Starts the watcher again, in case access was missing before. */
    @PluginMethod
    public void read(PluginCall call) {
        watcher.start();
        call.resolve(snapshot(getContext()));
    }

    @PluginMethod
    public void isAccessGranted(PluginCall call) {
        JSObject result = new JSObject();
        result.put("granted", NowPlayingReader.isNotificationAccessGranted(getContext()));
        call.resolve(result);
    }

    @Override
    protected void handleOnDestroy() {
        // This stop is what ends nowPlayingChanged events once the activity is destroyed.
        watcher.stop();
    }

    /**
     * Copies every NowPlayingReader.Result field under a key of the same name, so the web side
     * gets the same set of keys whether found is true or false.
     */
    private static JSObject snapshot(Context context) {
        NowPlayingReader.Result result = NowPlayingReader.read(context);
        JSObject out = new JSObject();
        out.put("found", result.found);
        out.put("title", result.title);
        out.put("artist", result.artist);
        out.put("artBase64", result.artBase64);
        out.put("artMime", result.artMime);
        out.put("appId", result.appId);
        out.put("positionMs", result.positionMs);
        out.put("durationMs", result.durationMs);
        out.put("isPlaying", result.isPlaying);
        out.put("isPauseEnabled", result.isPauseEnabled);
        out.put("isPlayEnabled", result.isPlayEnabled);
        out.put("isNextEnabled", result.isNextEnabled);
        out.put("isPreviousEnabled", result.isPreviousEnabled);
        return out;
    }
}
