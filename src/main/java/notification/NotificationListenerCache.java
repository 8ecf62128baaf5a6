package notification;

import java.util.HashSet;

/**
 * The last parsed {@code enabled_notification_listeners} setting, shared by every caller of
 * {@code NowPlayingReader.isNotificationAccessGranted}. Read and written under {@link #lock}.
 */
public final class NotificationListenerCache {

  public static final Object lock = new Object();

  /** The raw setting the packages were parsed from; null until the first read. */
  public static String cachedValue = null;

  /** Package names of the enabled listeners; empty at first, never null. */
  public static HashSet<String> cachedPackages = new HashSet<>();

  private NotificationListenerCache() {
  }
}
