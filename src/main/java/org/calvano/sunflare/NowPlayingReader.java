package org.calvano.sunflare;

import notification.NotificationListenerCache;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.provider.Settings;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.HashSet;
import java.util.List;

/**
 * One-shot read of the media session that "Now Playing" should show.
 */
public class NowPlayingReader {

  /** True when the user has granted this app notification access (needed for sessions). */
  public static boolean isNotificationAccessGranted(Context ctx) {
    // The setting is a colon-separated list of flattened listener component names, and it reads as
    // null when none is set, which counts as an empty list.
    String raw = Settings.Secure.getString(ctx.getContentResolver(), "enabled_notification_listeners");
    if (raw == null) {
      raw = "";
    }
    HashSet<String> packages;
    synchronized (NotificationListenerCache.lock) {
      // The package set is rebuilt only when the raw string changes.
      if (!raw.equals(NotificationListenerCache.cachedValue)) {
        // The -1 limit keeps trailing empty pieces. Pieces that don't parse as a component name
        // are skipped.
        String[] pieces = raw.split(":", -1);
        HashSet<String> next = new HashSet<>(pieces.length);
        for (String piece : pieces) {
          ComponentName cn = ComponentName.unflattenFromString(piece);
          if (cn != null) {
            next.add(cn.getPackageName());
          }
        }
        // A fresh set replaces the cached one instead of being mutated, so the reference copied at
        // the end stays consistent after the lock is released.
        NotificationListenerCache.cachedPackages = next;
        NotificationListenerCache.cachedValue = raw;
      }
      packages = NotificationListenerCache.cachedPackages;
    }
    // Matching is by package, so any listener component of this app counts as granted.
    return packages.contains(ctx.getPackageName());
  }

  /**
   * Picks the single best allowed active session: the actively-playing one wins, otherwise the
   * first paused one. Returns null if notification access isn't granted or no such session exists.
   */
  public static MediaController pickBestController(Context ctx) {
    MediaSessionManager msm = (MediaSessionManager) ctx.getSystemService(Context.MEDIA_SESSION_SERVICE);
    if (msm == null) {
      return null;
    }
    ComponentName cn = new ComponentName(ctx, SunflareNotificationListenerService.class);
    List<MediaController> sessions;
    try {
      // This throws SecurityException when notification access isn't granted, which is treated as
      // no session.
      sessions = msm.getActiveSessions(cn);
    } catch (SecurityException e) {
      return null;
    }
    SonarPrefs.Values prefs = SonarPrefs.load(ctx);
    MediaController paused = null;
    // The service decides the list order. The first playing session wins, and otherwise the first
    // paused one is kept.
    for (MediaController controller : sessions) {
      PlaybackState pb = controller.getPlaybackState();
      // A session with no playback state is skipped even if it has metadata.
      if (pb == null) {
        continue;
      }
      if (!MediaSourceFilter.isAllowed(controller.getPackageName(), prefs)) {
        continue;
      }
      if (pb.getState() == PlaybackState.STATE_PLAYING) {
        return controller;
      }
      if (pb.getState() == PlaybackState.STATE_PAUSED && paused == null) {
        paused = controller;
      }
    }
    return paused;
  }

  /**
   * Snapshot of the current best media session, including transport capabilities.
   */
  public static class Result {
    public boolean found = false;
    public String title = "";
    public String artist = "";
    public String artBase64 = null;
    public String artMime = null;
    public String appId = "";
    public long positionMs = 0L;
    public long durationMs = 0L;
    public boolean isPlaying = false;
    public boolean isPauseEnabled = false;
    public boolean isPlayEnabled = false;
    public boolean isNextEnabled = false;
    public boolean isPreviousEnabled = false;
  }

  /**
   * Reads the current best session, if any.
   */
  public static Result read(Context ctx) {
    // Every early return hands back this default with found false and empty strings.
    Result out = new Result();
    MediaController controller = pickBestController(ctx);
    if (controller == null) {
      return out;
    }
    MediaMetadata md = controller.getMetadata();
    PlaybackState pb = controller.getPlaybackState();

    String title = md != null ? md.getString(MediaMetadata.METADATA_KEY_TITLE) : null;
    // A session without a non-empty title counts as nothing playing.
    if (md == null || title == null || title.isEmpty()) {
      return out;
    }

    String artist = md.getString(MediaMetadata.METADATA_KEY_ARTIST);
    if (artist == null || artist.isEmpty()) {
      artist = md.getString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST);
    }

    out.found = true;
    out.title = title;
    out.artist = artist != null ? artist : "";
    out.appId = controller.getPackageName();
    // This is the position at the last state update, not advanced by elapsed time. Negative values
    // clamp to 0.
    out.positionMs = pb != null ? Math.max(0L, pb.getPosition()) : 0L;
    // A missing duration reads as 0, and negative values clamp to 0.
    out.durationMs = Math.max(0L, md.getLong(MediaMetadata.METADATA_KEY_DURATION));
    out.isPlaying = pb != null && pb.getState() == PlaybackState.STATE_PLAYING;

    Bitmap art = null;
    // Album art is preferred, and generic art is only the fallback.
    if (md.containsKey(MediaMetadata.METADATA_KEY_ALBUM_ART)) {
      art = md.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
    }
    if (art == null && md.containsKey(MediaMetadata.METADATA_KEY_ART)) {
      art = md.getBitmap(MediaMetadata.METADATA_KEY_ART);
    }
    // If encoding fails, the art fields may stay null while the rest of the result is still
    // returned.
    if (art != null) {
      try {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        art.compress(Bitmap.CompressFormat.PNG, 90, baos);
        out.artMime = "image/png";
        out.artBase64 = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
      } catch (Exception ignored) {
        // Skip art on failure.
      }
    }

    // With no playback state, every transport capability reads as disabled.
    long actions = pb != null ? pb.getActions() : 0L;
    out.isPauseEnabled = (actions & PlaybackState.ACTION_PAUSE) != 0;
    // Play counts as enabled through either the PLAY or the PLAY_PAUSE bit. Pause needs the PAUSE
    // bit itself.
    out.isPlayEnabled = (actions & PlaybackState.ACTION_PLAY) != 0
        || (actions & PlaybackState.ACTION_PLAY_PAUSE) != 0;
    out.isNextEnabled = (actions & PlaybackState.ACTION_SKIP_TO_NEXT) != 0;
    out.isPreviousEnabled = (actions & PlaybackState.ACTION_SKIP_TO_PREVIOUS) != 0;

    return out;
  }
}
