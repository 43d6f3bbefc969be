/*
 * Runs the timeline's storage work on a dedicated background thread, taking the requests that
 * TimelineSyncStub posts as messages. A day query reads the stored JSON records for that day and
 * merges in device calendar events. It returns the list to the main-thread ServiceHandler and
 * then, if asked, has the network handler sync that day. Deletes and puts update the database and
 * device calendar, then cancel or register notifications for the affected events. They can also
 * queue a network push, and finally tell the main handler to notify sync listeners.
 */
package com.valnomex.android.timeline.sync;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.valnomex.android.timeline.DayDate;
import com.valnomex.android.timeline.calendar.CalendarEventManager;
import com.valnomex.android.timeline.event.CalendarItem;
import com.valnomex.android.timeline.event.TimelineItem;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.timeline.notification.NotificationScheduler;
import com.valnomex.android.timeline.storage.TimelineDatabase;
import com.valnomex.android.timeline.storage.TimelineRecord;

import java.util.ArrayList;
import java.util.Collection;

import org.joda.time.LocalDate;
import org.valnomex.service.timeline.CalendarTimeTriggeredEvent;

class DatabaseHandler extends Handler {
    private static final String TAG = DatabaseHandler.class.getSimpleName();

    private HandlerThread databaseThread;
    private Context context;
    private NetworkSyncHandler networkHandler;
    private ServiceHandler mainHandler;

    public DatabaseHandler(Looper looper, HandlerThread databaseThread, Context context, NetworkSyncHandler networkHandler, ServiceHandler mainHandler){
        super(looper);
        this.databaseThread = databaseThread;
        this.context = context;
        this.networkHandler = networkHandler;
        this.mainHandler = mainHandler;
    }

    /**
     * Message codes: 0 stops this thread, 1 carries a DayQueryRequest, 2 a DeleteEventsRequest and
     * 3 a PutEventsRequest; other codes are ignored. obj must hold the matching request type, or
     * the cast throws.
     */
    public void handleMessage(Message msg) {
        DayQueryRequest request;
        switch (msg.what) {
            case 0:
                // HandlerThread.quit discards messages that are still queued, so requests posted
                // after this are never processed.
                this.databaseThread.quit();
                return;
            case 1:
                request = (DayQueryRequest) msg.obj;
                DayDate dayDate = request.day;

                TimelineDatabase database = TimelineDatabase.getInstance(this.context);

                long startTime = dayDate.toCalendar().getTimeInMillis();
                long endTime =  dayDate.endOfDayMillis();
                Collection<String> allEvents = database.queryJsonObjectsBetween(startTime, endTime);

                // Calendar items come from the device calendar instead of the database when it is available.
                Collection<TimelineItem> events = new ArrayList<>();
                for (String eventJson : allEvents) {
                    // Records that fail to deserialize come back null and are skipped.
                    TimelineItem item = TimelineItemFactory.deserialize(eventJson);
                    if (item != null && (!CalendarEventManager.IS_ICS_OR_LATER || !(item instanceof CalendarItem))) {
                        events.add(item);
                    }
                }

                if (CalendarEventManager.IS_ICS_OR_LATER) {
                    CalendarEventManager calendarEventManager = new CalendarEventManager(this.context);
                    // LocalDate counts months from 1, and the +1 shows the stored month counts
                    // from 0: a stored month of 0 becomes LocalDate month 1, which is January.
                    for (CalendarTimeTriggeredEvent t : calendarEventManager.getEventsForDay(new LocalDate(dayDate.month.year, dayDate.month.month + 1, dayDate.day))) {
                        CalendarItem calendarItem = TimelineItemFactory.createCalendarItem(t);
                        if (calendarItem != null) {
                            events.add(calendarItem);
                        }
                    }
                }

                EventQueryResult result = new EventQueryResult(events, request.consumer);
                // The result goes to the main thread as message 3, where ServiceHandler passes the
                // events to the request's consumer.
                this.mainHandler.sendMessage(Message.obtain(this.mainHandler, 3, result));
                if (request.callback != null) {
                    // A non-null callback also starts a network sync of the same day as network
                    // message 1. It is sent after the local result, so the consumer gets the
                    // stored data first.
                    NetworkSyncRequest req = new NetworkSyncRequest(dayDate, request.callback);
                    this.networkHandler.sendMessage(Message.obtain(this.networkHandler, 1, req));
                    return;
                }
                return;
            case 2:
                handleDelete((DeleteEventsRequest) msg.obj);
                return;
            case 3:
                handlePut((PutEventsRequest) msg.obj);
                return;
            default:
                return;
        }
    }

    /**
     * Archives the events in the database, then removes them from the device calendar where
     * supported, then cancels every notification registration for each id. From this thread,
     * cancelRegistrations posts its work to the main thread.
     */
    private void handleDelete(DeleteEventsRequest r) {
        Collection<String> eventIds = r.eventIds;
        TimelineDatabase.getInstance(this.context).archiveEvents(eventIds, true);
        if (CalendarEventManager.IS_ICS_OR_LATER) {
            new CalendarEventManager(this.context).deleteEvents(eventIds);
        }
        NotificationScheduler notificationScheduler = NotificationScheduler.getInstance(this.context);
        for (String eventId : eventIds) {
            notificationScheduler.cancelRegistrations(eventId);
        }
        if (r.callback != null) {
            handleSyncRequest(r.callback);
        }
        // Main message 1 makes ServiceHandler call onConnected on every sync listener.
        this.mainHandler.sendEmptyMessage(1);
    }

    /**
     * Splits the items between two stores. With device calendar support, calendar items are
     * written to the device calendar and all other items become database records; without it,
     * every item is stored as a record. Items whose toCard returns null are logged and not saved.
     */
    private void handlePut(PutEventsRequest r) {
        Collection<? extends TimelineItem> items = r.events;
        Collection<TimelineRecord> records = new ArrayList();
        CalendarEventManager calendarEventManager = new CalendarEventManager(this.context);
        for (TimelineItem item : items) {
            if (!CalendarEventManager.IS_ICS_OR_LATER || !(item instanceof CalendarItem)) {
                TimelineRecord card = item.toCard();
                if (card == null) {
                    Log.e(TAG, "");
                } else {
                    records.add(card);
                }
            } else if (CalendarEventManager.IS_ICS_OR_LATER && (item instanceof CalendarItem)) {
                calendarEventManager.putEvent(((CalendarItem) item).getEvent());
            }
        }
        TimelineDatabase.getInstance(this.context).saveRecords(records, true);
        NotificationScheduler notificationScheduler = NotificationScheduler.getInstance(this.context);
        // Every item, calendar items included, is registered with the scheduler after saving.
        // Types that the registration runnable does not handle are ignored there.
        for (TimelineItem item2 : items) {
            notificationScheduler.registerItem(item2);
        }
        // Non-null credentials also queue a network push that uses them.
        if (r.credentials != null) {
            handleSyncRequest(r.credentials);
        }
        this.mainHandler.sendEmptyMessage(1);
    }

    /**
     * Network message 0 carries a NetworkPushRequest wrapping the credentials.
     */
    private void handleSyncRequest(SyncCredentials callback) {
        // Unlike the day sync (network message 1), this push request names no day.
        NetworkPushRequest task = new NetworkPushRequest(callback);
        this.networkHandler.sendMessage(Message.obtain(this.networkHandler, 0, task));
    }
}
