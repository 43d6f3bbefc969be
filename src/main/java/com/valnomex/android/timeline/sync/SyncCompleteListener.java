package com.valnomex.android.timeline.sync;

import com.valnomex.android.timeline.calendar.CalendarChangeListener;

/**
 * Tells every sync listener when the device calendar changes; the service field is not used.
 */
final class SyncCompleteListener implements CalendarChangeListener {
    final TimelineService service;

    SyncCompleteListener(TimelineService service) {
        this.service = service;
    }

    public final void onCalendarChanged() {
        for (SyncListener listener : TimelineService.syncListeners) {
            listener.onConnected();
        }
    }
}
