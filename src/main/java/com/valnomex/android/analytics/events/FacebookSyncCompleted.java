/*
 * Mixpanel event named "facebookSyncCompleted", sent with no properties at all.
 */
package com.valnomex.android.analytics.events;

public class FacebookSyncCompleted extends AnalyticsEvent {
    public FacebookSyncCompleted() {
        super("facebookSyncCompleted");
    }
}
