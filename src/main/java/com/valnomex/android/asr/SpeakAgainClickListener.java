package com.valnomex.android.asr;

import android.content.Intent;
import android.view.View;

import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.NamedAnalyticsEvent;

/**
 * Restarts listening by finishing this overlay and starting a fresh instance of the same activity
 * class, then records a speak-again event.
 */
final class SpeakAgainClickListener implements View.OnClickListener {
    final AsrOverlay overlay;

    SpeakAgainClickListener(AsrOverlay asrOverlay) {
        this.overlay = asrOverlay;
    }

    @Override
    public final void onClick(View view) {
        // finish() only schedules the activity's end, so the startActivity call below still runs
        // from this instance.
        this.overlay.finish();
        this.overlay.startActivity(new Intent(this.overlay, this.overlay.getClass()));
        MixpanelTracker.trackEvent(new NamedAnalyticsEvent("speakAgain"));
    }
}
