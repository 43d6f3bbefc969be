/*
 * Receives push messaging callbacks and turns each incoming message into a system notification
 * built from the message's string extras. onCreate prepares a request info object that
 * onRegistered later sends along with the new registration id, so the service lifecycle must run
 * onCreate before registration callbacks. Errors and unregistration are only logged.
 */
package com.valnomex.android;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.networking.GcmRegistrar;
import com.valnomex.android.notification.CompatNotificationBuilder;

import org.valnomex.service.runtime.common.RequestInfo;

public class GCMIntentService extends GCMBaseIntentService {
    private static final String logTag = GCMIntentService.class.getSimpleName();
    /** The sender id that the app registers with GCM for. */
    public static final String SENDER_ID = "GCM_SENDER_ID";
    /**
     * Built once in onCreate and reused for every registration id sent from onRegistered.
     */
    private RequestInfo requestInfo;

    public GCMIntentService() {
        // The base class receives the sender id it registers for.
        super(SENDER_ID);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DelegateClient.getInstance(this);
        // Runs after DelegateClient.getInstance(this), whose returned instance is not kept.
        this.requestInfo = DelegateClient.createRequestInfo();
    }

    // Called when a push message arrives; builds and shows a notification from its extras.
    @Override
    protected final void onMessage(Context context, Intent intent) {
        Log.i(logTag, "onMessage");
        try {
            // All building happens inside one try, so any unexpected failure, such as a missing
            // requestId, is logged and no notification is shown.
            CompatNotificationBuilder builder = new CompatNotificationBuilder(context);

            NotificationCompat.Builder normalBuilder = builder.getNormalBuilder();
            // A missing title falls back to "Assistant".
            normalBuilder.setContentTitle(intent.getStringExtra(
                    "title") == null ? "Assistant" : intent.getStringExtra("title"));
            // Only the exact string "true" enables this; a missing extra or "TRUE" leaves it
            // false. The sound and vibrate extras follow the same rule.
            normalBuilder.setAutoCancel(
                            "true".equals(intent.getStringExtra("autoCancel")));
            // A missing text becomes an empty string rather than null.
            normalBuilder.setContentText(intent.getStringExtra("text") == null ? ""
                    :
                            intent
                                    .getStringExtra("text"));

            if (intent.getStringExtra("light") != null) {
                try {
                    // Color.parseColor throws on strings it cannot read, such as "notacolor"; the
                    // local catch keeps the rest of the notification. The light stays on for 1000
                    // ms and off for 1000 ms.
                    normalBuilder.setLights(Color.parseColor(intent.getStringExtra("light")), 1000, 1000);
                } catch (Exception e) {
                    Log.e(logTag, "Couldn't set notification light", e);
                }
            }

            if ("true".equals(intent.getStringExtra("sound"))) {
                try {
                    // A fixed resource URI inside the app package; parse or set failures are
                    // logged and the notification is still shown without sound.
                    Uri sound = Uri.parse("android.resource://com.valnomex.android/2131099649");
                    // Sets the sound with the default audio stream.
                    normalBuilder.setSound(sound);
                } catch (Exception e) {
                    Log.e(logTag, "Couldn't set notification sound", e);
                }
            }

            if (intent.getStringExtra("subText") != null) {
                normalBuilder.setSubText(intent.getStringExtra("subText"));
            }

            if (intent.getStringExtra("ticker") != null) {
                normalBuilder.setTicker(intent.getStringExtra("ticker"));
            }

            if ("true".equals(intent.getStringExtra("vibrate"))) {
                // The pattern alternates off and on times: wait 0 ms, then vibrate for 1000 ms.
                normalBuilder.setVibrate(new long[]{0, 1000});
            }

            if (intent.getStringExtra("notification_uri") != null) {
                Intent i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(intent.getStringExtra("notification_uri")));
                // The view intent runs from a notification, outside any activity, so it starts in
                // a new task.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Every message uses request code 0, but intents with different data URIs still
                // give distinct pending intents.
                normalBuilder.setContentIntent(PendingIntent.getActivity(this, 0, i, 0));
            }

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification id is the requestId's hash, so a later message with the same
            // requestId replaces the earlier one; for example "abc" gives id 96354.
            manager.notify(intent.getStringExtra("requestId").hashCode(), normalBuilder.build());

        } catch (Exception e) {
            Log.e(logTag, "Failed to set notification alert", e);
        }
    }

    @Override
    protected final void onError(Context context, String errorId) {
        Log.i(logTag, "onError: " + errorId);
    }

    @Override
    protected final void onRegistered(Context context, String registrationId) {
        Log.i(logTag, "onRegistered");
        // Relies on requestInfo set in onCreate, which runs before this callback.
        GcmRegistrar.sendRegistrationId(registrationId, requestInfo);
    }

    @Override
    protected final void onUnregistered(Context context, String registrationId) {
        // Unregistration is only logged; nothing is sent to the server.
        Log.i(logTag, "onUnregistered");
    }
}
