package com.valnomex.android.ets;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Counts the requests sent from the speech overlay; once enough were sent, the search tab shows the
 * ETS indicator until the user has opened the ETS popup. Each change is broadcast as
 * "AsrRequestCounter.ETS_UPDATE_INTENT".
 */
public final class EtsState {
    public static final String ETS_UPDATE_INTENT = "AsrRequestCounter.ETS_UPDATE_INTENT";
    /**
     * With 5, the indicator turns on as the fifth request is counted; later requests send no
     * broadcast.
     */
    static final int REQUESTS_BEFORE_ETS = 5;
    private static final String PREFERENCES = "com.valnomex.android.ETS_STATE";
    private static final String REQUEST_COUNT = "requestCount";
    private static final String POPUP_SHOWN = "popupShown";

    private EtsState() {
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static boolean isEnabled(Context context) {
        SharedPreferences prefs = getPreferences(context);
        // Once the popup has been shown, the count no longer matters.
        return !prefs.getBoolean(POPUP_SHOWN, false)
                && prefs.getInt(REQUEST_COUNT, 0) >= REQUESTS_BEFORE_ETS;
    }

    public static void onRequestSent(Context context) {
        SharedPreferences prefs = getPreferences(context);
        int count = prefs.getInt(REQUEST_COUNT, 0) + 1;
        // commit() writes before returning, so a receiver of the broadcast that calls isEnabled
        // sees the new count.
        prefs.edit().putInt(REQUEST_COUNT, count).commit();
        // Only the request that turns the indicator on changes what the search tab shows.
        if (count == REQUESTS_BEFORE_ETS) {
            context.sendBroadcast(new Intent(ETS_UPDATE_INTENT));
        }
    }

    /**
     * After this, isEnabled stays false; nothing here clears the flag.
     */
    static void onPopupShown(Context context) {
        getPreferences(context).edit().putBoolean(POPUP_SHOWN, true).commit();
        // Always broadcast, so the search tab hides the indicator at once.
        context.sendBroadcast(new Intent(ETS_UPDATE_INTENT));
    }
}
