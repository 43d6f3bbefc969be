package com.valnomex.android.analytics.events;

import org.valnomex.chitchat.ParsedIntent;

/**
 * The device's own rules matched the query to one intent.
 */
public class MatchedParseEvent extends AnalyticsEvent {
    public MatchedParseEvent(String query, ParsedIntent intent) {
        super("parseMatched");
        put("query", query);
        // String.valueOf turns a null intent into "null" rather than throwing.
        put("intent", String.valueOf(intent));
    }
}
