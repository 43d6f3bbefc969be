/*
 * Calls updateList, then reposts itself 60,000 ms later on the fragment's handler, repeating until
 * onPause removes the callback.
 */
package com.valnomex.android.timeline.ui;

final class RefreshRunnable implements Runnable {

    private final TimelineFragment fragment;

    RefreshRunnable(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.updateList();
        fragment.m_Handler.postDelayed(this, 60 * 1000);
    }

}
