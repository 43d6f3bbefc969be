/*
 * Main-thread handler of the timeline service that handles delayed stopping, listener
 * notification, a periodic day sync and the delivery of query results. The codes are 0 to stop
 * once the network side is idle, 1 to notify listeners, 2 for the periodic sync, 3 to deliver an
 * EventQueryResult and 4 to mark that a sync has happened.
 */
package com.valnomex.android.timeline.sync;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;

final class ServiceHandler extends Handler {
    final TimelineService service;

    public ServiceHandler(TimelineService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Delayed stop: wait while the network handler still has work.
                if (this.service.networkHandler.isBusy()) {
                    this.service.serviceHandler.sendEmptyMessageDelayed(0, 5000);
                    return;
                }
                // A rebind removes any pending message 0, which cancels this stop before it runs.
                this.service.stopSelf();
                return;
            case 1:
                for (SyncListener listener : TimelineService.syncListeners) {
                    listener.onConnected();
                }
                return;
            case 2:
                // Periodic sync of the last queried day, rescheduled every minute.
                if (this.service.currentCallback != null && this.service.currentDay != null) {
                    NetworkSyncRequest req = new NetworkSyncRequest(this.service.currentDay, this.service.currentCallback);
                    this.service.networkHandler.sendMessage(Message.obtain(this.service.networkHandler, 1, req));
                }
                // The message is rescheduled whether or not a sync was sent, so the loop keeps
                // running until onDestroy removes message 2.
                sendEmptyMessageDelayed(2, 60000);
                return;
            case 3:
                EventQueryResult result = (EventQueryResult) msg.obj;
                result.callback.onEventsSynced(result.events);
                return;
            case 4:
                // The flag is set in memory and also persisted, so hasSyncedBefore returns true
                // even in a later process.
                TimelineService.hasSynced = Boolean.valueOf(true);
                PreferenceManager.getDefaultSharedPreferences(this.service).edit().putBoolean("TimelineService.synced", true).commit();
                for (SyncListener listener : TimelineService.syncListeners) {
                    listener.onConnected();
                }
                return;
            default:
                return;
        }
    }
}
