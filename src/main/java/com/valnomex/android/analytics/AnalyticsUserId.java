/*
 * Reads the user and phone ids from the app's default shared preferences.
 * AnalyticsService.postEvent stamps both onto every platform event it posts.
 */
package com.valnomex.android.analytics;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The ids that registering the phone stored (DelegateClient.setCredentials); null before that.
 */
public final class AnalyticsUserId {

    private AnalyticsUserId() {
    }

    public static String getUserId(Context context) {
        // Read afresh on each call, so a newly stored id applies at once.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("userId", null);
    }

    public static String getPhoneId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("phoneId", null);
    }
}
