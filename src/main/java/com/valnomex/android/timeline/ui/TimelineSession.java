package com.valnomex.android.timeline.ui;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The signed-in platform user that timeline events are made for.
 */
public final class TimelineSession {
    /**
     * Created eagerly. It holds no state, since every read goes to preferences.
     */
    private static final TimelineSession instance = new TimelineSession();

    public static TimelineSession getInstance() {
        return instance;
    }

    /**
     * The user id that registration stored (see DelegateClient.setCredentials), or null before the
     * phone is registered.
     */
    public final String getUserId(Context context) {
        // Read from the default shared preferences on every call, so a registration made after
        // start is seen.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("userId", null);
    }
}
