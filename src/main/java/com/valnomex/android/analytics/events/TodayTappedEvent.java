/*
 * Mixpanel event named "todayTapped", sent with no properties at all.
 */
package com.valnomex.android.analytics.events;

public class TodayTappedEvent extends AnalyticsEvent {
    public TodayTappedEvent() {
        super("todayTapped");
    }
}
