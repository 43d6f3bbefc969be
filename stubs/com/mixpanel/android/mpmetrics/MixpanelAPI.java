/*
 * Stand-in for the Mixpanel Android library (com.mixpanel.android:mixpanel-android), an outside
 * analytics service. Only the members the app calls; it keeps nothing and sends nothing anywhere.
 */
package com.mixpanel.android.mpmetrics;

import android.content.Context;

import org.json.JSONObject;

public class MixpanelAPI {

    public interface People {
        void set(String propertyName, Object value);

        void increment(String name, double increment);
    }

    private final People people = new People() {
        @Override
        public void set(String propertyName, Object value) {
        }

        @Override
        public void increment(String name, double increment) {
        }
    };

    public static MixpanelAPI getInstance(Context context, String token) {
        return new MixpanelAPI();
    }

    public void track(String eventName, JSONObject properties) {
    }

    public People getPeople() {
        return people;
    }

    public void flush() {
    }
}
