package com.valnomex.android.analytics.events;

/**
 * An answer was shared; channel is "TEXT", "FACEBOOK" or "TWEET".
 */
public class ShareEvent extends AnalyticsEvent {
    /**
     * channel is not checked against the three names, so any string is sent.
     */
    public ShareEvent(String channel) {
        super("share");
        put("channel", channel);
    }
}
