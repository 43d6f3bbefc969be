/*
 * Bound Android service that owns the timeline's worker threads and hands client requests to them.
 * Clients bind and get a TimelineSyncStub, whose calls post requests to a DatabaseHandler on its
 * own thread. That handler forwards network work to a NetworkSyncHandler on a second thread and
 * sends results to a ServiceHandler on the main thread. Listeners and the has-synced flag are
 * static, so they are shared across the process. The service stops itself a few seconds after the
 * last unbind unless a client binds again.
 */
package com.valnomex.android.timeline.sync;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.valnomex.android.networking.DelegateClient;
import com.valnomex.android.timeline.DayDate;
import com.valnomex.android.timeline.calendar.CalendarChangeListener;
import com.valnomex.android.timeline.calendar.CalendarEventManager;
import com.valnomex.android.timeline.calendar.CalendarObserver;

import java.util.HashSet;
import java.util.Set;

public class TimelineService extends Service {
    static final String TAG = TimelineService.class.getSimpleName();
    /**
     * Null until it is first read or set, after which it holds the cached preference value; see
     * hasSyncedBefore.
     */
    static Boolean hasSynced = null;
    /**
     * ServiceHandler and CalendarChangeNotifier iterate this set, and a listener added twice is
     * kept only once.
     */
    static Set<SyncListener> syncListeners = new HashSet();
    private TimelineSyncInterface binder;
    private CalendarObserver calendarObserver;
    private CalendarChangeListener calendarChangeListener;
    /**
     * currentCallback and currentDay hold the last queried day. queryDay writes them and the
     * periodic sync reads them.
     */
    SyncCredentials currentCallback;
    DayDate currentDay;
    DatabaseHandler databaseHandler;
    private HandlerThread databaseThread;
    private DelegateClient networkManager;
    NetworkSyncHandler networkHandler;
    HandlerThread networkThread;
    ServiceHandler serviceHandler;

    public TimelineService() {
        // The database and network handlers only exist after onCreate, so binder calls that reach
        // databaseHandler need the service to have been created.
        this.serviceHandler = new ServiceHandler(this, Looper.getMainLooper());
        this.currentDay = null;
        this.currentCallback = null;
        this.binder = new TimelineSyncStub(this);
        this.calendarChangeListener = new CalendarChangeNotifier(this);
    }

    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    public void onCreate() {
        super.onCreate();
        this.networkManager = DelegateClient.getInstance(this);
        this.networkThread = new HandlerThread("TimelineServiceNetworkThread");
        this.networkThread.start();
        // The network handler is built first because the database handler needs it as its
        // forwarding target.
        this.networkHandler = new NetworkSyncHandler(this.networkThread.getLooper(), this.networkThread, this, this.networkManager, this.serviceHandler);
        this.databaseThread = new HandlerThread("TimelineServiceDatabaseReadThread");
        this.databaseThread.start();
        this.databaseHandler = new DatabaseHandler(this.databaseThread.getLooper(), this.databaseThread, this, this.networkHandler, this.serviceHandler);
        // Starts the one-minute periodic sync loop straight away.
        this.serviceHandler.sendEmptyMessage(2);
        if (CalendarEventManager.IS_ICS_OR_LATER) {
            this.calendarObserver = CalendarObserver.create(this, this.calendarChangeListener);
            this.calendarObserver.start();
        }
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system does not restart the service after it is killed.
        return START_NOT_STICKY;
    }

    public void onRebind(Intent intent) {
        this.serviceHandler.removeMessages(0);
    }

    public boolean onUnbind(Intent intent) {
        // Stop the service a little later unless a client binds again.
        this.serviceHandler.sendEmptyMessageDelayed(0, 5000);
        // Returning true makes the system call onRebind when a client binds again, and onRebind
        // cancels the pending stop.
        return true;
    }

    public void onDestroy() {
        // Sends the database thread its quit message (0) and sends network message 2, then ends
        // the periodic sync loop by removing message 2 from the main handler.
        this.databaseHandler.sendEmptyMessage(0);
        this.networkHandler.sendEmptyMessage(2);
        this.serviceHandler.removeMessages(2);
        if (CalendarEventManager.IS_ICS_OR_LATER) {
            this.calendarObserver.stop();
        }
        super.onDestroy();
    }

    public static void addSyncListener(SyncListener listener) {
        syncListeners.add(listener);
    }

    public static void removeSyncListener(SyncListener listener) {
        syncListeners.remove(listener);
    }

    /**
     * Reads the preference only once per process. After that it returns the cached value, which
     * ServiceHandler message 4 can also set.
     */
    public static boolean hasSyncedBefore(Context context) {
        if (hasSynced == null) {
            hasSynced = Boolean.valueOf(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("TimelineService.synced", false));
        }
        return hasSynced.booleanValue();
    }
}
