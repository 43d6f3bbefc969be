/*
 * Opens a web search automatically by closing the overlay and viewing the URI given at
 * construction.
 */
package com.valnomex.android.asr;

import android.content.Intent;
import android.net.Uri;

import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.NamedAnalyticsEvent;

final class WebSearchRunnable implements Runnable {
    final AsrOverlay overlay;

    private Uri uri;

    public WebSearchRunnable(AsrOverlay asrOverlay, Uri uri) {
        overlay = asrOverlay;
        this.uri = uri;
    }

    @Override
    public final void run() {
        this.overlay.finish();
        // Sends an ACTION_VIEW intent for the stored URI, so whichever app handles that URI opens
        // it; the URI is fixed when the runnable is created.
        this.overlay.startActivity(new Intent("android.intent.action.VIEW", this.uri));
        MixpanelTracker.trackEvent(new NamedAnalyticsEvent("webSearchAutomatically"));
    }
}
