/*
 * Relays every change the calendar provider reports under its events URI to one listener; start
 * and stop register and drop the observer and may be called in pairs.
 */
package com.valnomex.android.timeline.calendar;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;

/**
 * Watches the calendar provider's events and tells the listener, on the main looper, when they
 * change.
 */
public final class CalendarObserver extends ContentObserver {
    private final Context context;
    private final CalendarChangeListener listener;

    private CalendarObserver(Context context, CalendarChangeListener listener) {
        // Notifications are posted to the main thread whichever thread registers the observer.
        super(new Handler(Looper.getMainLooper()));
        this.context = context;
        this.listener = listener;
    }

    public static CalendarObserver create(Context context, CalendarChangeListener listener) {
        return new CalendarObserver(context, listener);
    }

    public final void start() {
        // True also reports changes to single event rows under this URI, not only to the URI
        // itself.
        this.context.getContentResolver().registerContentObserver(CalendarContract.Events.CONTENT_URI, true, this);
    }

    public final void stop() {
        // Until this runs the resolver keeps a reference to this observer and its listener.
        this.context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public final void onChange(boolean selfChange) {
        // SelfChange is ignored: changes written by this app reach the listener too.
        this.listener.onCalendarChanged();
    }
}
