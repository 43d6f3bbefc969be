/*
 * Sets up each large widget instance with three buttons: voice input through the launcher
 * activity, typed input, and opening the main activity. Every instance gets identical click
 * intents.
 */
package com.valnomex.android.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.valnomex.android.R;
import com.valnomex.android.run.ValnomexMainActivity;

public class ValnomexLargeAppWidgetProvider extends ValnomexAppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // A fresh RemoteViews is built per id, because updateAppWidget replaces that
            // instance's whole view.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_large);
            remoteViews.setOnClickPendingIntent(R.id.widget_launch_asr_button, getAsrPendingIntent(context));
            remoteViews.setOnClickPendingIntent(R.id.widget_launch_type_button, getTypePendingIntent(context));

            // Construct intent
            Intent intent = new Intent(context, ValnomexMainActivity.class);
            // Request code 0 matches the base-class intents, but the target class differs, so this
            // PendingIntent does not replace them.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context,
                    0 /* requestCode */,
                    intent,
                    0 /* flags */
            );
            remoteViews.setOnClickPendingIntent(R.id.widget_launch_app_button, pendingIntent);
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
