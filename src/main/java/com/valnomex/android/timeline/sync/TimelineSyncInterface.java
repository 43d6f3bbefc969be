/*
 * Client-side contract of the bound timeline service: query a day, delete events by id, or put
 * events. Each call takes optional credentials that also start a network sync or push.
 */
package com.valnomex.android.timeline.sync;

import android.os.IBinder;

import com.valnomex.android.timeline.DayDate;
import com.valnomex.android.timeline.event.TimelineItem;

import java.util.Collection;

public interface TimelineSyncInterface extends IBinder {

    void queryDay(DayDate dayDate, EventConsumer cb, SyncCredentials netCallback);

    void deleteEvents(Collection<String> eventIds, SyncCredentials netCallback);

    void putEvents(Collection<? extends TimelineItem> events, SyncCredentials netCallback);

}
