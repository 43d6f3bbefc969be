/*
 * Applies the activity's window layout parameters to its window. It then passes the value of
 * getOverlayPadding to setSoftInputMode as the soft input mode flags.
 */
package com.valnomex.android.activity;

import android.view.WindowManager;

final class OverlayWindowRunnable implements Runnable {
    final OverlayActivity activity;

    OverlayWindowRunnable(final OverlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final WindowManager.LayoutParams windowLayoutParams = this.activity.getWindowLayoutParams();
        this.activity.getWindow().setAttributes(windowLayoutParams);
        this.activity.getWindow().setSoftInputMode(this.activity.getOverlayPadding());
    }
}
