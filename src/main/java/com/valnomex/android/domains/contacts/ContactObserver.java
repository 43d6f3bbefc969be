/*
 * Listens for content changes and forwards each one to the sync service's handler as message 1,
 * which SyncHandler turns into a delayed sync. Passing null to super means no Handler is given, so
 * onChange runs on the thread the system delivers it on.
 */
package com.valnomex.android.domains.contacts;

import android.annotation.SuppressLint;
import android.database.ContentObserver;
import android.net.Uri;

final class ContactObserver extends ContentObserver {
    final ContactSyncService syncService;

    ContactObserver(ContactSyncService service) {
        super(null);
        this.syncService = service;
    }

    @Override
    @SuppressLint("NewApi")
    public final void onChange(boolean selfChange) {
        // The older one-argument callback forwards to the two-argument form, so both paths behave
        // the same; the uri is ignored.
        onChange(selfChange, null);
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        this.syncService.handler.sendEmptyMessage(1);
    }
}
