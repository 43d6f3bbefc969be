package com.valnomex.android.timeline.sync;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valnomex.android.timeline.DayDate;
import com.valnomex.android.timeline.event.TimelineItem;
import com.valnomex.android.utils.ThreadUtils;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Manages the binding to the Timeline Service and forwards sync, save and
 * delete requests to it.
 */
public class SyncManager {
    /**
     * Shared with TimelineServiceConnection for its log messages.
     */
    static final String TAG = SyncManager.class.getSimpleName();

    private final Context context;

    /*
     * The service connection, null if there is no connection.
     */
    private TimelineServiceConnection serviceConnection = null;

    /*
     * This is the timeline service interface class, as soon it as it is set
     * via onServiceConnected, the connection is ready to use.
     */
    TimelineSyncInterface service = null;

    /*
     * Requests made while we're connecting are queued here and run
     * once the connection is made.
     */
    Queue<Runnable> pendingActions = new LinkedList<Runnable>();

    /*
     * Set when unbind() is called before the service connected; the unbinding
     * then happens once the queued actions have run. */
    boolean unbinding = false;

    /**
     * Creates a manager for the given context. Must be called on the main thread.
     */
    public static SyncManager create(Context context) {
        ThreadUtils.assertMainThread();
        if (context == null) {
            throw new NullPointerException("Context cannot be null");
        }
        return new SyncManager(context);
    }

    private SyncManager(Context context) {
        this.context = context;
    }

    /**
     * Establish a connection to the Timeline Service. Throws an illegal state
     * if a connection is already established.
     */
    public final void bind() {
        ThreadUtils.assertMainThread();

        // A pending unbind still counts as unbound, so bind is allowed then.
        if (serviceConnection != null && !unbinding) {
            throw new IllegalStateException("Timeline service is bound.");
        }

        // Binding while an unbind is pending cancels the unbind and reuses the existing
        // connection.
        if (unbinding) {
            unbinding = false;
            return;
        }

        // The service is started with the application context but bound, and later unbound, with
        // the caller's context.
        Context appContext = context.getApplicationContext();
        Intent startIntent = new Intent(appContext, TimelineService.class);

        // start the service before binding to it
        appContext.startService(startIntent);

        serviceConnection = new TimelineServiceConnection(this);
        context.bindService(startIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Requests the timeline service to add the listener to the list of observers of its
     * events.
     *
     * @see SyncListener
     */
    public static void addListener(SyncListener listener) {
        // Listeners go straight to TimelineService, so no binding is required.
        ThreadUtils.assertMainThread();
        TimelineService.addSyncListener(listener);
    }

    /**
     * Requests the timeline service to remove the listener from the list of observers of
     * its events.
     *
     * @see SyncListener
     */
    public static void removeListener(SyncListener handler) {
        ThreadUtils.assertMainThread();
        TimelineService.removeSyncListener(handler);
    }

    /**
     * Delete events by the given ids.
     *
     * Will throw illegal state if not currently bound.
     */
    public final void deleteEvents(Collection<String> eventIds,
            SyncCredentials credentials) {
        ThreadUtils.assertMainThread();
        // Checked before the argument, so an unbound manager throws IllegalStateException even for
        // null ids.
        checkBound();

        if (eventIds == null) {
            throw new IllegalArgumentException("Can not delete null eventId");
        }

        // Queued until the binder arrives, otherwise run right away on the main thread.
        runWhenConnected(new DeleteTask(this, eventIds, credentials));
    }

    /**
     * Save events through the timeline service.
     *
     * Will throw illegal state if not currently bound.
     */
    public final void saveEvents(Collection<? extends TimelineItem> events,
            SyncCredentials credentials) {
        ThreadUtils.assertMainThread();
        checkBound();

        if (events == null) {
            throw new IllegalArgumentException("collection of events must be non-null");
        }

        runWhenConnected(new SaveTask(this, events, credentials));
    }

    /**
     * Sync events for the given timeline.
     * 
     * Will throw illegal state if not currently bound.
     */
    public final void sync(DayDate timeline, EventConsumer eventConsumer,
            SyncCredentials credentials) {
        ThreadUtils.assertMainThread();
        checkBound();

        // Unlike save and delete, no argument is checked here.
        runWhenConnected(new SyncTask(this, timeline, eventConsumer, credentials));
    }

    /**
     * Unbind from TimelineService, the service must be bound.
     * 
     * Will throw illegal state if not currently bound.
     */
    public final void unbind() {
        ThreadUtils.assertMainThread();
        checkBound();

        // Still connecting: defer so queued actions run first; the connection disconnects after
        // draining them.
        if (service == null) {
            unbinding = true;
        } else {
            disconnect();
        }
    }

    /**
     * Is the Timeline Service currently bound.
     */
    public final boolean isBound() {
        ThreadUtils.assertMainThread();
        return serviceConnection != null && !unbinding;
    }

    /**
     * Perform the actual unbinding.
     * 
     * @see #unbind()
     */
    final void disconnect() {
        // An already unbound connection is only logged; both fields are cleared either way.
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "unbindService() failed; service already disconnected");
        }

        // Clearing both lets bind be called again.
        serviceConnection = null;
        service = null;
    }

    /**
     * Helper for throwing if we aren't bound when we expect to be.
     */
    private void checkBound() {
        if (serviceConnection == null || unbinding) {
            throw new IllegalStateException("Timeline service not bound.");
        }
    }

    /**
     * Allows to run code without having to worry about where in the connection
     * lifecycle we are.
     */
    private void runWhenConnected(Runnable snippet) {
        // service is null until onServiceConnected; queued snippets run there in order.
        if (service == null) {
            pendingActions.add(snippet);
        } else {
            snippet.run();
        }
    }
}
