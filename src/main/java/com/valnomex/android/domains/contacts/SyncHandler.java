/*
 * Debounces contact syncs. Message 1, a change notice, schedules message 0 after 180000 ms, which
 * is 3 minutes, unless one is already pending. Message 0 submits a SyncTask to the background
 * executor, so a burst of changes in that window yields a single sync.
 */
package com.valnomex.android.domains.contacts;

import android.os.Handler;
import android.os.Message;

import com.valnomex.android.utils.BackgroundExecutor;

final class SyncHandler extends Handler {
    final ContactSyncService syncService;

    SyncHandler(ContactSyncService service) {
        // The no-argument Handler binds to the Looper of the thread that creates it.
        super();
        this.syncService = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        switch (what) {
        case 0:
            BackgroundExecutor.getExecutor().submit(new SyncTask(this.syncService, (byte)0));
            break;
        case 1:
            // Without this check, each change would queue another delayed sync.
            if (!hasMessages(0)) {
                sendEmptyMessageDelayed(0, 180000L);
            }
            break;
        }
    }
}
