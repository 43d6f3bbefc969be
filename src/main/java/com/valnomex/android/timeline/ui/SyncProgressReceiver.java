/*
 * Pushes a sync progress fraction from a broadcast into the SyncingCard shown in the timeline,
 * found by scanning the adapter's rows.
 */
package com.valnomex.android.timeline.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valnomex.android.timeline.event.Occurrence;

final class SyncProgressReceiver extends BroadcastReceiver {
    private final TimelineFragment fragment;

    SyncProgressReceiver(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent args) {
        // A broadcast without the fraction extra sets the progress to 0.0.
        float progress = args.getFloatExtra("com.valnomex.android.SYNC_PROGRESS_BROADCAST_EXTRA_FRACTION", 0.0f);

        // scan for our sync card
        int total = fragment.m_Adapter.getCount();

        // Registered in onCreateView after m_Adapter is created and unregistered in onDestroyView,
        // so the adapter is present while broadcasts arrive.
        for (int i = 0; i < total; i++) {
            Occurrence event = fragment.m_Adapter.getEvent(i);

            // found the card, set the progress and stop
            if (event instanceof SyncingCard) {
                ((SyncingCard) event).setProgress(progress);

                fragment.m_Adapter.notifyDataSetChanged();

                // Only the first SyncingCard is updated; EventsResultListener adds at most one per
                // sync.
                break;
            }
        }
    }
}
