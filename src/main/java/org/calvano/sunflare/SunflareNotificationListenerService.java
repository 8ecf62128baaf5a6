package org.calvano.sunflare;

import android.service.notification.NotificationListenerService;

/**
 * The listener the user grants notification access to. Its component is what lets
 * {@link NowPlayingReader} and {@link NowPlayingWatcher} see other apps' media sessions.
 */
public class SunflareNotificationListenerService extends NotificationListenerService {
}
