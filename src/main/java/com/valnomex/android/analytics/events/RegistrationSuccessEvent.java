/*
 * Mixpanel event named "registrationSuccess" whose property map is always empty.
 */
package com.valnomex.android.analytics.events;

public class RegistrationSuccessEvent extends AnalyticsEvent {
    public RegistrationSuccessEvent() {
        super("registrationSuccess");
    }
}
