package com.valnomex.android.timeline.sync;

import java.util.ArrayList;
import java.util.List;

import org.valnomex.service.timeline.CalendarTimeTriggeredEvent;
import org.valnomex.service.timeline.GenericEvent;
import org.valnomex.service.timeline.ReminderLocationTriggeredEvent;
import org.valnomex.service.timeline.ReminderTimeTriggeredEvent;

/**
 * What one sync round has gathered from the getUpdates pages so far: the version reached and the
 * events changed or deleted since the local version.
 */
final class SyncState {
    final TimelineSyncer syncer;
    /**
     * Updated as each page is read; a new round starts from a new SyncState.
     */
    long version;
    /**
     * These lists start empty and are filled in place as pages arrive.
     */
    final List<String> deletedEvents = new ArrayList<String>();
    final List<CalendarTimeTriggeredEvent> calendarEvents = new ArrayList<CalendarTimeTriggeredEvent>();
    final List<GenericEvent> genericEvents = new ArrayList<GenericEvent>();
    final List<ReminderTimeTriggeredEvent> reminderTimeEvents = new ArrayList<ReminderTimeTriggeredEvent>();
    final List<ReminderLocationTriggeredEvent> reminderLocationEvents = new ArrayList<ReminderLocationTriggeredEvent>();

    SyncState(TimelineSyncer syncer) {
        this.syncer = syncer;
    }
}
