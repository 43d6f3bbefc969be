// Stand-in for Google Analytics v2 EasyTracker (libGoogleAnalyticsV2.jar, not served by any
// registry). An analytics service: it records nothing and sends nothing anywhere.
package com.google.analytics.tracking.android;

import android.app.Activity;

public class EasyTracker {
    private static final EasyTracker INSTANCE = new EasyTracker();

    public static EasyTracker getInstance() {
        return INSTANCE;
    }

    public void activityStart(Activity activity) {
    }

    public void activityStop(Activity activity) {
    }
}
