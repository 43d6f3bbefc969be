package com.valnomex.android.analytics.events;

import org.valnomex.service.runtime.common.Domain;
import org.valnomex.service.runtime.common.IntentType;

/**
 * The speech overlay showed an error for a request of the given domain and intent.
 */
public class AsrErrorEvent extends AnalyticsEvent {
    public AsrErrorEvent(Domain domain, IntentType intent, String message) {
        super("asrError");
        // String.valueOf sends a null domain or intent as the text "null" instead of throwing.
        put("domain", String.valueOf(domain));
        put("intent", String.valueOf(intent));
        put("message", message);
    }
}
