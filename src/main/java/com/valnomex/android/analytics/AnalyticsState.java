package com.valnomex.android.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The analytics switch. It is kept in the default preferences beside the settings screen's other
 * switches, and read afresh on every call, so turning it off takes effect at once.
 */
public final class AnalyticsState {
    public static final String PREF_ENABLED = "com.valnomex.android.ANALYTICS_ENABLED";

    /**
     * Static so every screen shares one switch; it holds the application context's preferences,
     * not a screen.
     */
    private static SharedPreferences preferences = null;

    private AnalyticsState() {
    }

    /**
     * Called as each screen is created; until the first call analytics count as off.
     */
    public static void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * On unless the user has turned it off.
     */
    public static boolean isEnabled() {
        // A null here means init never ran.
        return preferences != null && preferences.getBoolean(PREF_ENABLED, true);
    }
}
