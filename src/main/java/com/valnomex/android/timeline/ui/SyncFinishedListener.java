/*
 * Calls loadEvents whenever the sync manager reports onConnected; TimelineFragment adds this
 * listener when binding and removes it when unbinding.
 */
package com.valnomex.android.timeline.ui;

import com.valnomex.android.timeline.sync.SyncListener;

final class SyncFinishedListener implements SyncListener {

    private final TimelineFragment fragment;

    SyncFinishedListener(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConnected() {
        fragment.loadEvents();
    }
}
