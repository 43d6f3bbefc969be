/*
 * Runs sync work on a dedicated handler thread for three message codes: pushing local changes,
 * syncing a day and then its whole week, and quitting the thread. A static per-week timestamp
 * cache is shared by all instances, so a week synced under a minute ago is skipped by any handler.
 * When a day or week sync reports CHANGES_SYNCED, the UI handler receives an empty message with
 * code 4. isBusy reports whether a message is being handled or still queued.
 */
package com.valnomex.android.timeline.sync;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.timeline.DayDate;
import com.valnomex.android.timeline.YearWeek;

import java.util.Calendar;

public class NetworkSyncHandler extends Handler {
    private static final String TAG = NetworkSyncHandler.class.getSimpleName();

    /**
     * These codes are the msg.what values that handleMessage switches on and that isBusy checks
     * for queued messages.
     */
    private static final int SYNC_PUSH = 0;
    private static final int SYNC_DAY = 1;
    private static final int QUIT_THREAD = 2;

    private Context context;
    private DelegateClient networkClient;
    /**
     * True only while handleMessage runs, so isBusy also counts the message currently being
     * processed.
     */
    private boolean processing;
    private HandlerThread syncThread;
    private ServiceHandler uiHandler;

    // cache some minimal state in memory to avoid over-syncing
    private static SyncTimestampCache syncTimestamps = new SyncTimestampCache();

    public NetworkSyncHandler(Looper looper, HandlerThread syncThread, Context context,
            DelegateClient networkClient, ServiceHandler uiHandler) {
        super(looper);
        this.syncThread = syncThread;
        this.context = context;
        this.networkClient = networkClient;
        this.uiHandler = uiHandler;
    }

    /*
     * Handles queued update requests
     */
    @Override
    public void handleMessage(Message msg) {
        // set busy flag while the current message is being handled
        processing = true;

        switch (msg.what) {
            case SYNC_PUSH: {
                // Push messages carry a NetworkPushRequest, used here only for its credentials.
                NetworkPushRequest task = (NetworkPushRequest) msg.obj;

                TimelineSyncer syncer = new TimelineSyncer(context, networkClient, task.credentials);

                syncer.pushLocalChanges();

                break;
            }
            case SYNC_DAY: {
                NetworkSyncRequest request = (NetworkSyncRequest) msg.obj;
                DayDate timeline = request.timeline;

                // no credentials available
                if (!DelegateClient.hasCredentials()) {
                    break;
                }

                // skip weeks that were synced within the last minute
                YearWeek checkedWeek = timeline.getWeek();
                long now = System.currentTimeMillis();
                Long lastSync = syncTimestamps.lastSyncTimes.get(checkedWeek);
                // A week with no recorded sync gets Long.MAX_VALUE and always passes. One synced
                // 30000 ms ago is skipped, and one synced 61000 ms ago syncs again.
                long sinceLastSync = lastSync == null ? Long.MAX_VALUE : now - lastSync.longValue();
                if (sinceLastSync <= 60000L) {
                    break;
                }

                TimelineSyncer syncer = new TimelineSyncer(context, networkClient, request.credentials);

                // Covers the requested day from its calendar start to timeline.endOfDayMillis().
                SyncResult dayResult = syncer.syncTimeline(
                        timeline.toCalendar().getTimeInMillis(), timeline.endOfDayMillis());

                if (dayResult == SyncResult.CHANGES_SYNCED) {
                    uiHandler.sendEmptyMessage(4);
                }

                // A failed day sync stops before the week sync and before recording a timestamp,
                // so the next request for this week retries.
                if (dayResult == SyncResult.FAILED) {
                    break;
                }

                // If the day sync ran successfully, also sync the rest of the week
                YearWeek week = timeline.getWeek();
                long weekStart = week.toCalendar().getTimeInMillis();
                Calendar calendar = week.toCalendar();
                // Adding one week and then subtracting 1 ms gives the last millisecond of the
                // week, for an inclusive end bound.
                calendar.add(Calendar.WEEK_OF_YEAR, 1);
                calendar.add(Calendar.MILLISECOND, -1);
                long weekEnd = calendar.getTimeInMillis();

                SyncResult weekResult = syncer.syncTimeline(weekStart, weekEnd);

                if (weekResult == SyncResult.CHANGES_SYNCED) {
                    uiHandler.sendEmptyMessage(4);
                }

                if (weekResult == SyncResult.FAILED) {
                    break;
                }

                // Recorded only when neither sync failed. The key is the week, so later requests
                // for any day in it are throttled for a minute.
                syncTimestamps.lastSyncTimes.put(week, System.currentTimeMillis());
                break;
            }
            // As the last case it needs no break. The thread only stops looping once quit() takes
            // effect.
            case QUIT_THREAD: {
                syncThread.quit();
            }
        }
        // Reset after every message, including ones that broke out early or matched no case.
        processing = false;
    }

    // static so the cache state is kept between service runs
    public static void clearSyncTimestamps() {
        // Forgets every recorded week, so the next day request syncs even if the week was synced
        // under a minute ago.
        syncTimestamps.lastSyncTimes.clear();
    }

    final boolean isBusy() {
        return processing || hasMessages(SYNC_DAY) || hasMessages(SYNC_PUSH)
                || hasMessages(QUIT_THREAD);
    }
}
