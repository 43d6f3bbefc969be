package com.valnomex.android.domains.call;

import android.view.View;

/**
 * Stops the countdown and closes the calling screen, back to the picker it was opened from, so
 * another contact or number can be chosen.
 */
final class ChangeButtonClickListener implements View.OnClickListener {
    final CallNowCallingActivity activity;

    ChangeButtonClickListener(CallNowCallingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Does exactly what CancelButtonClickListener does: drop the pending call, then close the
        // screen.
        this.activity.handler.removeCallbacks(this.activity.delayedRunnable);
        this.activity.finish();
    }
}
