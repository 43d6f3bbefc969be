/*
 * Bridges the Android binding back to SyncManager. On connection it stores the binder as the
 * owner's service and runs queued actions in the order they were added. If unbind() was requested
 * while connecting, it then disconnects.
 */
package com.valnomex.android.timeline.sync;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

final class TimelineServiceConnection implements
    ServiceConnection {
    final SyncManager owner;

    TimelineServiceConnection(SyncManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
        // A non-null binder that is not a TimelineSyncInterface throws ClassCastException here.
        owner.service = (TimelineSyncInterface) service;
        if (owner.service == null) {
            Log.e(SyncManager.TAG, "onServiceConnected() was called with a null binder. "
                    + "This should never happen; as a result queued timeline changes may never be committed");
        } else {
            // Queued actions run before the deferred unbind check, so requests made before
            // unbind() still reach the service.
            while (!owner.pendingActions.isEmpty()) {
                owner.pendingActions.poll().run();
            }

            if (owner.unbinding) {
                owner.disconnect();
                // Cleared after disconnect so isBound and checkBound see an unbound manager and
                // bind() can start a new connection.
                owner.unbinding = false;
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName className) {
        // exceptional case: only expected when the service side goes away unexpectedly
        throw new IllegalStateException("Service disconnected while a connection still existed.");
    }
}
