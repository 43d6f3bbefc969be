// Stand-in for GCM's client library GCMBroadcastReceiver (Android SDK extras gcm.jar, not served by
// any registry). Hands each GCM broadcast it gets on to the app's GCMIntentService, as the library
// does.
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        intent.setClassName(context, context.getPackageName() + ".GCMIntentService");
        context.startService(intent);
    }
}
