package com.valnomex.android.analytics.events;

import org.valnomex.chitchat.ParsedIntent;

/**
 * The device's own rules matched the query to two intents.
 */
public class AmbiguousParseEvent extends AnalyticsEvent {
    /**
     * String.valueOf turns a null intent into the text "null" rather than throwing.
     */
    public AmbiguousParseEvent(String query, ParsedIntent intent1, ParsedIntent intent2) {
        super("parseAmbiguous");
        put("query", query);
        put("intent1", String.valueOf(intent1));
        put("intent2", String.valueOf(intent2));
    }
}
