/*
 * Wraps activity.showTimeoutText in a Runnable so it can be posted to a Handler and run later.
 */
package com.valnomex.android.activity;

final class TimeoutTextRunnable implements Runnable {
    final MetroActivity activity;

    TimeoutTextRunnable(final MetroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.showTimeoutText();
    }
}
