/*
 * On back press, logs an AsrCancelled event carrying the overlay's request info, then closes the
 * overlay and returns true.
 */
package com.valnomex.android.asr;

import com.valnomex.android.activity.BackPressCallback;

import org.valnomex.analytics.asr.AsrCancelled;

final class AsrCancelListener implements BackPressCallback {
    final AsrOverlay overlay;

    AsrCancelListener(AsrOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public boolean onBackPressed() {
        overlay.trackEvent(new AsrCancelled(overlay.requestInfo));
        overlay.finish();
        return true;
    }
}
