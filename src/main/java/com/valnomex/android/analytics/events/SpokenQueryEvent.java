package com.valnomex.android.analytics.events;

/**
 * A query was sent: spoken or typed, and for a spoken one whether its audio went out with it.
 */
public class SpokenQueryEvent extends AnalyticsEvent {
    /**
     * Both flags are sent as booleans under the event name query.
     */
    public SpokenQueryEvent(boolean spoken, boolean audioSent) {
        super("query");
        put("spoken", spoken);
        put("audioSent", audioSent);
    }
}
