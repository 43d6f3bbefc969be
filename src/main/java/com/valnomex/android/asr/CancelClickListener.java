package com.valnomex.android.asr;

import android.view.View;

import org.valnomex.analytics.asr.AsrCancelled;

/**
 * On click, records a cancellation event for the overlay's current request, then finishes the
 * overlay.
 */
final class CancelClickListener implements View.OnClickListener {
    final AsrOverlay overlay;

    CancelClickListener(AsrOverlay asrOverlay) {
        this.overlay = asrOverlay;
    }

    @Override
    public final void onClick(View view) {
        this.overlay.trackEvent(new AsrCancelled(this.overlay.requestInfo));
        this.overlay.finish();
    }
}
