// Stand-in for GCM's client library GCMRegistrar (Android SDK extras gcm.jar, not served by any
// registry). GCM itself can't be had here: register answers as GCM would, with a REGISTRATION
// broadcast to the app that carries a registration id made here.
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public final class GCMRegistrar {
    private GCMRegistrar() {
    }

    /**
     * senderIds are unused here, unlike the library.
     */
    public static void register(Context context, String... senderIds) {
        Intent registration = new Intent("com.google.android.c2dm.intent.REGISTRATION");
        registration.addCategory(context.getPackageName());
        registration.setPackage(context.getPackageName());
        registration.putExtra("registration_id", "standin-" + UUID.randomUUID());
        context.sendBroadcast(registration);
    }
}
