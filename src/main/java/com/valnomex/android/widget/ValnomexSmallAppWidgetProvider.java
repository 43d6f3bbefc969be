/*
 * Gives each small widget instance a single voice button that starts WidgetAsrOverlayLauncher. The
 * typing PendingIntent is not attached in this layout.
 */
package com.valnomex.android.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.valnomex.android.R;

public class ValnomexSmallAppWidgetProvider extends ValnomexAppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // Each id gets its own RemoteViews.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_small);
            remoteViews.setOnClickPendingIntent(R.id.widget_launch_asr_button, getAsrPendingIntent(context));
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
