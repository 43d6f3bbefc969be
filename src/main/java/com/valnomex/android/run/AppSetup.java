package com.valnomex.android.run;

import android.content.Context;
import android.content.Intent;

import com.valnomex.android.networking.PhoneDataSyncService;

/**
 * Starts what needs a registered user, once registration succeeded: the timeline's first sync,
 * which the timeline tab waits for, and the phone data's sync, which the shopping search waits for.
 */
final class AppSetup {
    private static AppSetup instance;

    private final Context context;

    private AppSetup(Context context) {
        this.context = context;
    }

    /**
     * Keeps the application context, so the activity passed in is not held.
     */
    static AppSetup getInstance(Context context) {
        if (instance == null) {
            instance = new AppSetup(context.getApplicationContext());
        }
        return instance;
    }

    final void registerServices() {
        context.sendBroadcast(new Intent("com.valnomex.android.START_FIRST_SYNC_BROADCAST"));
        context.startService(new Intent(context, PhoneDataSyncService.class));
    }
}
