package org.calvano.sunflare;

/** Decides which media apps' sessions Now Playing may show. */
public final class MediaSourceFilter {

  private MediaSourceFilter() {
  }

  /** False for an app left out in the settings, true for every other app. */
  public static boolean isAllowed(String packageName, SonarPrefs.Values prefs) {
    return !prefs.excludedApps.contains(packageName);
  }
}
