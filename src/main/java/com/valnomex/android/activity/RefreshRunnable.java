package com.valnomex.android.activity;

final class RefreshRunnable implements Runnable {
    final MetroActivity activity;

    RefreshRunnable(final MetroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Runs on a delay to show the timeout text if loading does not finish.
        this.activity.showTimeoutText();
    }
}
