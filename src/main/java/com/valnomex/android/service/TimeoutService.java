package com.valnomex.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;

/**
 * Base class for services that stop themselves after a certain amount of idle time. The service is considered idle
 * once all clients have unbound, until some client rebinds.
 *
 */
public abstract class TimeoutService extends Service {

    /**
     * Runs on the main looper, so stopSelf() is called on the main thread.
     */
    private TimeoutHandler handler = new TimeoutHandler(this, Looper.getMainLooper());
    /**
     * Idle time in milliseconds between the last unbind and the service stopping itself.
     */
    long timeoutMillis;
    String className;

    public TimeoutService(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        this.className = getClass().getSimpleName();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        
        // Not sticky, so the service is not recreated after being killed; its lifetime comes from
        // binding plus the idle timeout.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onRebind(Intent intent) {
        
        // Remove any pending delayed stop-self message...
        handler.removeMessages(0);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        
        // When unbound, post a delayed message to stop this service.
        handler.sendEmptyMessageDelayed(0, timeoutMillis);

        return true; // Indicating that we should be notified of rebinding.
    }

}
