/*
 * Sync listener that rebuilds the owning TimelineListFragment's cards each time the sync service
 * reports a connection. The fragment registers it in onCreateView.
 */
package com.valnomex.android.timeline.ui;

import com.valnomex.android.timeline.sync.SyncListener;

final class FragmentSyncListener implements SyncListener {
    final TimelineListFragment fragment;

    FragmentSyncListener(final TimelineListFragment timelineListFragment) {
        fragment = timelineListFragment;
    }

    @Override
    public final void onConnected() {
        fragment.populateCards();
    }
}
