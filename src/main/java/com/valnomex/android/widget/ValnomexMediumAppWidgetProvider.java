/*
 * Wires each medium widget instance to the voice and typing PendingIntents from the base class,
 * with no main-app button, and pushes the views with updateAppWidget.
 */
package com.valnomex.android.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.valnomex.android.R;

public class ValnomexMediumAppWidgetProvider extends ValnomexAppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // An empty id array updates nothing.
        for (int appWidgetId : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_medium);
            remoteViews.setOnClickPendingIntent(R.id.widget_launch_asr_button, getAsrPendingIntent(context));
            remoteViews.setOnClickPendingIntent(R.id.widget_launch_type_button, getTypePendingIntent(context));
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
