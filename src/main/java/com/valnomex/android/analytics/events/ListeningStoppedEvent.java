/*
 * Mixpanel event named "listeningStopped" whose property map stays empty.
 */
package com.valnomex.android.analytics.events;

public class ListeningStoppedEvent extends AnalyticsEvent {
    public ListeningStoppedEvent() {
        super("listeningStopped");
    }
}
