package com.valnomex.android.run;

import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMRegistrar;
import com.valnomex.android.GCMIntentService;
import com.valnomex.android.domains.contacts.ContactSyncService;
import com.valnomex.android.domains.music.MusicService;
import com.valnomex.android.networking.PhoneDataSyncService;

/**
 * Starts what needs a registered user, once registration succeeded: the timeline's first sync,
 * which the timeline tab waits for, the phone data's sync, which the shopping search waits for, and
 * the device's contacts and songs, and the push registration.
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
        // The first call's context is the one kept; later contexts are ignored.
        if (instance == null) {
            instance = new AppSetup(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Each call only starts work and returns. None waits for another, so they may finish in any
     * order.
     */
    final void registerServices() {
        // A broadcast, so whoever listens starts the first sync; nothing here waits for it.
        context.sendBroadcast(new Intent("com.valnomex.android.START_FIRST_SYNC_BROADCAST"));
        context.startService(new Intent(context, PhoneDataSyncService.class));
        startDeviceSyncs();
    }

    /**
     * The device's contacts and songs, which the call, text, email and music handlers read, and
     * the registration with GCM, whose id GCMIntentService sends to the platform; a registered
     * phone starts them at each launch.
     */
    final void startDeviceSyncs() {
        context.startService(new Intent(context, ContactSyncService.class));
        context.startService(new Intent(context, MusicService.class));
        // register() returns at once; the id arrives later through GCMIntentService.
        GCMRegistrar.register(context, GCMIntentService.SENDER_ID);
    }
}
