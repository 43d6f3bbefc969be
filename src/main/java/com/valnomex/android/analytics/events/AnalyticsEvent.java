package com.valnomex.android.analytics.events;

import java.util.HashMap;
import java.util.Map;

/**
 * An event for Mixpanel (see MixpanelTracker): a name and the properties sent with it. The
 * platform's own events are the org.valnomex.analytics ones.
 */
public class AnalyticsEvent {
    private final String name;
    /**
     * A repeated key keeps the last value put, and HashMap keeps no order of properties.
     */
    private final Map<String, Object> properties = new HashMap<String, Object>();

    public AnalyticsEvent(String name) {
        this.name = name;
    }

    /**
     * The pick of another place in the alternate-location spinner, which its caller builds from
     * the picked row alone.
     */
    public AnalyticsEvent(int position) {
        this("alternateGpsSelected");
        put("position", position);
    }

    protected final void put(String key, Object value) {
        properties.put(key, value);
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getProperties() {
        // Returns the live map, not a copy, so changes made by the caller show in what is sent.
        return properties;
    }
}
