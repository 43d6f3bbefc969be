package com.valnomex.android.analytics.events;

/**
 * An event that is nothing but its name, such as "speakAgain".
 */
public class NamedAnalyticsEvent extends AnalyticsEvent {
    /**
     * Adds no properties; the caller's name is sent exactly as given.
     */
    public NamedAnalyticsEvent(String name) {
        super(name);
    }
}
