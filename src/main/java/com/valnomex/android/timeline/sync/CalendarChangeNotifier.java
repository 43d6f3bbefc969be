/*
 * Forwards a device calendar change to every registered sync listener by calling onConnected.
 * ServiceHandler calls the same callback after local writes and after the first sync.
 */
package com.valnomex.android.timeline.sync;

import com.valnomex.android.timeline.calendar.CalendarChangeListener;

final class CalendarChangeNotifier implements CalendarChangeListener {
    final TimelineService service;

    CalendarChangeNotifier(TimelineService service) {
        this.service = service;
    }

    public final void onCalendarChanged() {
        for (SyncListener listener : TimelineService.syncListeners) {
            listener.onConnected();
        }
    }
}
