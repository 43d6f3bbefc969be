/*
 * Binder that TimelineService.onBind returns. Each call wraps its arguments in a request object
 * and posts it to the service's database handler, so the call returns before any work is done. The
 * message codes match DatabaseHandler: 1 for a query, 2 for a delete and 3 for a put.
 */
package com.valnomex.android.timeline.sync;

import android.os.Binder;
import android.os.Message;

import com.valnomex.android.timeline.DayDate;
import com.valnomex.android.timeline.event.TimelineItem;

import java.util.Collection;

final class TimelineSyncStub extends Binder implements TimelineSyncInterface {
    final TimelineService service;

    TimelineSyncStub(TimelineService service) {
        this.service = service;
    }

    public final void deleteEvents(Collection<String> eventIds, SyncCredentials callback) {
        DeleteEventsRequest request = new DeleteEventsRequest(eventIds, callback);
        // This needs onCreate to have run, since databaseHandler stays null until then.
        this.service.databaseHandler.sendMessage(Message.obtain(this.service.databaseHandler, 2, request));
    }

    public final void putEvents(Collection<? extends TimelineItem> items, SyncCredentials callback) {
        PutEventsRequest request = new PutEventsRequest(items, callback);
        this.service.databaseHandler.sendMessage(Message.obtain(this.service.databaseHandler, 3, request));
    }

    public final void queryDay(DayDate dayDate, EventConsumer toNotify, SyncCredentials callback) {
        // Remembered so the periodic sync can refresh the same day.
        this.service.currentDay = dayDate;
        // A null callback here clears the remembered credentials, so the periodic sync stops
        // sending requests until a later query supplies some.
        this.service.currentCallback = callback;

        DayQueryRequest request = new DayQueryRequest(dayDate, toNotify, callback);
        this.service.databaseHandler.sendMessage(Message.obtain(this.service.databaseHandler, 1, request));
    }

}
