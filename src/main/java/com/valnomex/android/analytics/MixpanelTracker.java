package com.valnomex.android.analytics;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.valnomex.android.analytics.events.AnalyticsEvent;

import org.joda.time.DateTime;
import org.json.JSONObject;

/**
 * Sends the app's own usage events (analytics.events) to Mixpanel. Until the first screen has
 * been created there is no Mixpanel instance and the calls do nothing.
 */
public final class MixpanelTracker {
    /**
     * The project's Mixpanel token is not in the tree.
     */
    private static final String TOKEN = "";

    private static MixpanelAPI mixpanel = null;

    private MixpanelTracker() {
    }

    public static void init(Context context) {
        if (mixpanel == null) {
            mixpanel = MixpanelAPI.getInstance(context.getApplicationContext(), TOKEN);
        }
    }

    public static void trackEvent(AnalyticsEvent event) {
        if (mixpanel != null) {
            mixpanel.track(event.getName(), new JSONObject(event.getProperties()));
        }
    }

    public static void incrementPeopleProperty(String name) {
        if (mixpanel != null) {
            mixpanel.getPeople().increment(name, 1);
        }
    }

    public static void setTimestampProperty(String name, DateTime time) {
        if (mixpanel != null) {
            mixpanel.getPeople().set(name, time.toDate());
        }
    }

    public static void flush() {
        if (mixpanel != null) {
            mixpanel.flush();
        }
    }
}
