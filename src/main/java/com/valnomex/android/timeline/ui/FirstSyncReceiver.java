/*
 * Reloads the timeline's events whenever the first-sync broadcast arrives; TimelineFragment
 * registers this receiver in onResume and unregisters it in onPause.
 */
package com.valnomex.android.timeline.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FirstSyncReceiver extends BroadcastReceiver {

    private final TimelineFragment fragment;

    FirstSyncReceiver(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        fragment.loadEvents();
    }
}
