package org.calvano.sunflare;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The media-source settings, read from the app's SharedPreferences. */
public final class SonarPrefs {

  private static final String PREFS = "sonar_prefs";
  private static final String KEY_EXCLUDED_APPS = "excluded_media_apps";

  private SonarPrefs() {
  }

  public static final class Values {
    /** Package names of the media apps left out of Now Playing; empty when nothing is saved. */
    public final Set<String> excludedApps;

    Values(Set<String> excludedApps) {
      this.excludedApps = excludedApps;
    }
  }

  public static Values load(Context ctx) {
    Set<String> excluded = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        .getStringSet(KEY_EXCLUDED_APPS, Collections.emptySet());
    // The returned set belongs to SharedPreferences and must not be modified, so it is copied.
    return new Values(new HashSet<>(excluded));
  }
}
