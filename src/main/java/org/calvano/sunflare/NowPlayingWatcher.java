package org.calvano.sunflare;

import android.content.ComponentName;
import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Handler;

import java.util.List;

/**
 * Tells the app *when* to take a fresh {@link NowPlayingReader.Result} snapshot — it never
 * computes or pushes the snapshot itself.
 *
 * <p>It observes the active-session list and the chosen session's metadata and play-state
 * changes ({@link MediaController.Callback}) and fires {@link Listener#onNowPlayingChanged()}.
 * Callbacks run on the supplied {@link Handler}'s looper.
 */
public class NowPlayingWatcher {

  public interface Listener {
    void onNowPlayingChanged();
  }

  private final Context context;
  private final Handler handler;
  private final Listener listener;
  private final MediaSessionManager msm;
  private final ComponentName listenerComponent;
  private MediaController watchedController;
  private MediaSessionManager.OnActiveSessionsChangedListener sessionsListener;

  /**
   * Every metadata or state change fires the listener, with no de-duplication.
   */
  private final MediaController.Callback controllerCallback = new MediaController.Callback() {
    @Override
    public void onMetadataChanged(MediaMetadata metadata) {
      listener.onNowPlayingChanged();
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
      listener.onNowPlayingChanged();
    }

    @Override
    public void onSessionDestroyed() {
      // When the watched session ends, another one is picked and the listener is notified.
      rebind();
    }
  };

  public NowPlayingWatcher(Context context, Handler handler, Listener listener) {
    this.context = context;
    this.handler = handler;
    this.listener = listener;
    this.msm = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
    this.listenerComponent =
        new ComponentName(context, SunflareNotificationListenerService.class);
  }

  /**
   * This re-picks the best session and moves the callback to it. When the same session is still
   * best, it returns without notifying.
   */
  private void rebind() {
    MediaController next = NowPlayingReader.pickBestController(context);
    if (watchedController != null && next != null && sameSession(watchedController, next)) {
      // Same session still active; keep the existing callback.
      return;
    }
    unbindController();
    if (next != null) {
      watchedController = next;
      watchedController.registerCallback(controllerCallback, handler);
    }
    listener.onNowPlayingChanged();
  }

  private static boolean sameSession(MediaController a, MediaController b) {
    // Each getActiveSessions call yields new controller objects, so sessions are compared by
    // token.
    return a.getSessionToken().equals(b.getSessionToken());
  }

  private void unbindController() {
    if (watchedController != null) {
      watchedController.unregisterCallback(controllerCallback);
      watchedController = null;
    }
  }

  /**
   * Starts observing. Idempotent; without notification access it does nothing.
   */
  public void start() {
    if (msm == null || sessionsListener != null) {
      return;
    }
    // The listener is stored before registering so a repeated start returns early. On failure it
    // is cleared so a later start can retry.
    sessionsListener = list -> rebind();
    try {
      msm.addOnActiveSessionsChangedListener(sessionsListener, listenerComponent, handler);
    } catch (SecurityException e) {
      sessionsListener = null;
      return;
    }
    // Bind to the current session and notify once without waiting for a change.
    rebind();
  }

  /** Stops observing. Safe to call when never started / already stopped. */
  public void stop() {
    if (sessionsListener != null) {
      // msm is non-null here, because sessionsListener is only set after the null check in start.
      msm.removeOnActiveSessionsChangedListener(sessionsListener);
      sessionsListener = null;
    }
    unbindController();
  }
}
