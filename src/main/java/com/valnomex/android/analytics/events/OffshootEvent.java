package com.valnomex.android.analytics.events;

import org.valnomex.service.runtime.common.Domain;
import org.valnomex.service.runtime.common.IntentType;

/**
 * A web search led to a more specific site, which was opened instead of the search.
 */
public class OffshootEvent extends AnalyticsEvent {
    public OffshootEvent(Domain domain, IntentType intent, String query, String offshoot) {
        super("offshoot");
        // String.valueOf sends a null domain or intent as "null"; query and offshoot are stored as
        // given.
        put("domain", String.valueOf(domain));
        put("intent", String.valueOf(intent));
        put("query", query);
        put("offshoot", offshoot);
    }
}
