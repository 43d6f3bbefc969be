package com.valnomex.android.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.valnomex.android.R;

/**
 * The support library's notification builder for the push notifications, on their own channel
 * and with the app's icon; getNormalBuilder() is the one for a plain (not expanded) notification.
 */
public final class CompatNotificationBuilder {
    private static final String CHANNEL_ID = "push";
    private final NotificationCompat.Builder normalBuilder;

    public CompatNotificationBuilder(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists is allowed and keeps the importance it has; only
        // its name can change.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        this.normalBuilder = new NotificationCompat.Builder(context, CHANNEL_ID).setSmallIcon(R.drawable.notification_icon);
    }

    /**
     * The same builder is returned each time, so settings made for one notification carry into the
     * next.
     */
    public final NotificationCompat.Builder getNormalBuilder() {
        return this.normalBuilder;
    }
}
