package com.valnomex.android.networking;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import com.valnomex.android.service.TimeoutService;

/**
 * Bound service that holds the platform session. Its worker thread (ServiceMessageHandler) runs
 * the connection, registration and login states; results come back to the main looper
 * (ServiceHandler) for the listeners.
 */
public class DelegateConnectionService extends TimeoutService {
    static final String TAG = DelegateConnectionService.class.getSimpleName();

    CloudConnection cloudConnection;
    ConnectionState connectionState = ConnectionState.NOT_STARTED;
    ConnectionState registrationState = ConnectionState.NOT_STARTED;
    ConnectionState loginState = ConnectionState.NOT_STARTED;
    String userId;
    String phoneId;
    /** Set by the latest login (code 6); every response goes to it. */
    ResponseListener responseListener;
    HandlerThread workerThread;
    Handler workerHandler;
    Handler callbackHandler;
    private DelegateServiceInterface binder;

    public DelegateConnectionService() {
        // Stops itself 30 s after the last client unbinds.
        super(30000L);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Listener results are posted to the main looper, so listener callbacks run on the UI
        // thread.
        this.callbackHandler = new ServiceHandler(this, getMainLooper());
        this.workerThread = new HandlerThread("DelegateConnectionThread");
        this.workerThread.start();
        // The worker handler needs the thread's looper, so the thread must be started first.
        this.workerHandler = new ServiceMessageHandler(this, this.workerThread.getLooper());
        this.binder = new DelegateServiceStub(this, (byte) 0);
        // Code -1 creates the session, code 0 connects it.
        this.workerHandler.sendEmptyMessage(-1);
        // Both messages go to the same looper in order, so code -1 has created the session before
        // code 0 connects it.
        this.workerHandler.sendEmptyMessage(0);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onDestroy() {
        // Code 12 disconnects the session and quits the worker thread.
        this.workerHandler.sendEmptyMessage(12);
        // Code 12 is only queued here. The worker thread carries it out after super.onDestroy()
        // returns.
        super.onDestroy();
    }
}
