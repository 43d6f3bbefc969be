/*
 * Shared base for the widget sizes; it builds the click PendingIntents that their onUpdate methods
 * attach to buttons.
 */
package com.valnomex.android.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

public abstract class ValnomexAppWidgetProvider extends AppWidgetProvider {
    protected static PendingIntent getAsrPendingIntent(Context context) {
        Intent asrIntent = new Intent(context, WidgetAsrOverlayLauncher.class);
        asrIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The type intent also uses request code 0 and flags 0. The two stay distinct because
        // their target classes differ, and a repeat call returns the matching existing
        // PendingIntent.
        return PendingIntent.getActivity(context, 0, asrIntent, 0);
    }

    protected static PendingIntent getTypePendingIntent(Context context) {
        Intent typeIntent = new Intent(context, WidgetTypeActivity.class);
        return PendingIntent.getActivity(context, 0, typeIntent, 0);
    }
}
