/*
 * Handles back presses in the overlay by finishing the activity. It always reports the press as
 * handled.
 */
package com.valnomex.android.activity;

final class OverlayBackHandler implements BackPressCallback {
    final OverlayActivity activity;

    OverlayBackHandler(final OverlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onBackPressed() {
        this.activity.finish();
        return true;
    }
}
