/*
 * Posts one held event through AnalyticsService when run. DelayedEventPoster schedules it on a
 * Handler and removes it when a newer event replaces it.
 */
package com.valnomex.android.analytics;

import android.content.Context;

import org.valnomex.analytics.AbstractEvent;

final class PostEventRunnable implements Runnable {
    final Context context;
    final AbstractEvent event;

    PostEventRunnable(Context context, AbstractEvent event) {
        this.context = context;
        this.event = event;
    }

    @Override
    public final void run() {
        AnalyticsService.postEvent(context, event);
    }
}
