/*
 * Click handler that places a call to a fixed number, optionally tracking an analytics event
 * first. The number becomes a tel: Uri once, at construction. Null or empty text leaves phoneUri
 * null, so clicks then only track.
 */
package com.valnomex.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.AnalyticsEvent;

public final class PhoneCallOnClickListener implements View.OnClickListener {

    private Context context;
    private Uri phoneUri;
    private AnalyticsEvent event = null;

    public PhoneCallOnClickListener(Context context, String phoneText) {
        this.context = context;

        if (phoneText == null || phoneText.isEmpty()) {
            this.phoneUri = null;
        } else {
            // The text is appended as it is, e.g. "555 0100" gives tel:555 0100; nothing is
            // formatted or escaped.
            this.phoneUri = Uri.parse("tel:" + phoneText);
        }
    }

    public PhoneCallOnClickListener(Context context, String phoneText, AnalyticsEvent event) {
        this.context = context;
        this.event = event;

        if (phoneText == null || phoneText.isEmpty()) {
            this.phoneUri = null;
        } else {
            this.phoneUri = Uri.parse("tel:" + phoneText);
        }
    }

    @Override
    public final void onClick(View v) {
        // Track the event, if one was specified
        if (null != event) {
            MixpanelTracker.trackEvent(event);
        }
        if (null != phoneUri) {
            // ACTION_CALL dials at once without showing the dialer and needs the CALL_PHONE
            // permission. No NEW_TASK flag is added here, so context should be an Activity.
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(phoneUri);
            context.startActivity(callIntent);
        }
    }
}
