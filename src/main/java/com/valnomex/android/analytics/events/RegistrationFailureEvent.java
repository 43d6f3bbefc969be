package com.valnomex.android.analytics.events;

/**
 * Signing up failed at the given step, with the error it gave.
 */
public class RegistrationFailureEvent extends AnalyticsEvent {
    /**
     * Both strings are sent as given, and null values are kept in the map.
     */
    public RegistrationFailureEvent(String reason, String error) {
        super("registrationFailure");
        put("reason", reason);
        put("error", error);
    }
}
