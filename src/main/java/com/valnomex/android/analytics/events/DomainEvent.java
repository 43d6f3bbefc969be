package com.valnomex.android.analytics.events;

/**
 * A calendar event was started from a domain's result ("places", "movies", "entertainment").
 */
public class DomainEvent extends AnalyticsEvent {
    /**
     * The event name is createEvent, not the class name.
     */
    public DomainEvent(String domain) {
        super("createEvent");
        put("domain", domain);
    }
}
