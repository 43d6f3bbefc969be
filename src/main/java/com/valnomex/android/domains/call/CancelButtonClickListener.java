package com.valnomex.android.domains.call;

import android.view.View;

/**
 * Stops the countdown so no call is made, and closes the calling screen.
 */
final class CancelButtonClickListener implements View.OnClickListener {
    final CallNowCallingActivity activity;

    CancelButtonClickListener(CallNowCallingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The callback is removed before closing, so the pending call cannot fire once the screen
        // is gone.
        this.activity.handler.removeCallbacks(this.activity.delayedRunnable);
        this.activity.finish();
    }
}
