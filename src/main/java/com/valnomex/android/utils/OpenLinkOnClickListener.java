/*
 * Click handler that opens a fixed URL in whatever app handles ACTION_VIEW, optionally tracking an
 * analytics event first. The URL is parsed once, at construction. A null or empty string leaves
 * uri null, so clicks then only track and log an error.
 */
package com.valnomex.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.AnalyticsEvent;

public final class OpenLinkOnClickListener implements View.OnClickListener {

    Context context;
    Uri uri = null;

    private AnalyticsEvent event = null;

    public OpenLinkOnClickListener(Context context, String urlString) {
        this.context = context;
        // Uri.parse does no validation, so any non-empty string is kept, and a bad one only fails
        // when the activity is started.
        if (null != urlString && !urlString.isEmpty()) {
            this.uri = Uri.parse(urlString);
        }
    }

    public OpenLinkOnClickListener(Context context, String urlString, AnalyticsEvent event) {
        this.context = context;
        this.event = event;
        if (null != urlString && !urlString.isEmpty()) {
            this.uri = Uri.parse(urlString);
        }
    }

    @Override
    public final void onClick(View v) {
        // Track the event, if one was specified
        if (null != event) {
            // Tracking comes before the uri check, so the event is recorded even when no link
            // opens.
            MixpanelTracker.trackEvent(event);
        }
        if (null == this.uri) {
            Log.e("OpenThisLinkOnClickListener", "Url passed in was invalid, not opening link");
            return;
        }

        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(this.uri);
        // NEW_TASK is needed because context may not be an Activity, e.g. an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

}
