package com.valnomex.android.timeline.calendar;

/**
 * Told when the device's calendar provider reports a change.
 */
public interface CalendarChangeListener {
    /**
     * Called on the main looper by CalendarObserver, once per reported change.
     */
    void onCalendarChanged();
}
