/*
 * Mixpanel event named "asrListening" whose property map is always empty.
 */
package com.valnomex.android.analytics.events;

public class AsrListeningEvent extends AnalyticsEvent {
    public AsrListeningEvent() {
        super("asrListening");
    }
}
