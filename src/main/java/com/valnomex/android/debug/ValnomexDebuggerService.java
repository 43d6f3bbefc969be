/*
 * Bound service behind the debugger. onBind keeps a ToastHandler on the main looper, starts a
 * HandlerThread for a MessageHandler, fetches the NotificationHelper and records itself in the
 * static bound field, then returns a ServiceMessenger. The static query, template, status and
 * action fields hold the latest request's details. updateState shows them in a notification, and
 * FeedbackActivity reads them.
 */
package com.valnomex.android.debug;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import com.valnomex.android.notification.NotificationHelper;
import com.valnomex.android.service.TimeoutService;

import org.valnomex.service.runtime.common.Action;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.StatusCode;
import org.valnomex.service.templatation.Template;

@SuppressLint({"HandlerLeak"})
public class ValnomexDebuggerService extends TimeoutService {
    static String query;
    static RequestInfo requestInfo;
    static Template template;
    static StatusCode status;
    static Action action;
    static final String TAG = ValnomexDebuggerService.class.getSimpleName();
    Handler mainHandler;
    Handler networkHandler;
    private NotificationHelper store;
    private HandlerThread networkThread;
    /** The bound service, whose notification updateState() refreshes. */
    private static ValnomexDebuggerService bound;

    public ValnomexDebuggerService() {
        super(10000L);
    }

    @Override
    public IBinder onBind(Intent intent) {
        this.mainHandler = new ToastHandler(this, getMainLooper());
        this.networkThread = new HandlerThread("NetworkThread");
        this.networkThread.start();
        this.networkHandler = new MessageHandler(this, this.networkThread.getLooper());
        this.store = NotificationHelper.getInstance(this);
        // updateState reads this static reference, so it may only be called after onBind has run;
        // a later bind replaces it.
        bound = this;
        return new ServiceMessenger(this, (byte) 0);
    }

    /**
     * Shows the state of the last request in the notification that opens the feedback screen.
     */
    static void updateState() {
        bound.store.showDebugNotification(query, "Status: " + status + "\nAction: " + action);
    }

    @Override
    public void onDestroy() {
        // Expects onBind to have run, since that is where the thread and the helper are set.
        this.networkThread.quit();
        this.store.cancelMusicNotification();
    }
}
