package com.valnomex.android.analytics.events;

/**
 * A domain screen was opened; withoutResponse when it came up before any answer was there.
 */
public class ActivityEntered extends AnalyticsEvent {
    /**
     * HashMap accepts a null screen, and it is stored as is.
     */
    public ActivityEntered(String screen, boolean withoutResponse) {
        super("activityEntered");
        put("screen", screen);
        put("withoutResponse", withoutResponse);
    }
}
