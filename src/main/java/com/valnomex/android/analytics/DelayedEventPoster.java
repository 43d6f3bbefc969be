package com.valnomex.android.analytics;

import android.content.Context;
import android.os.Handler;

import org.valnomex.analytics.AbstractEvent;

/**
 * For views that produce events in bursts (scrolling, typing): an event is posted only once no
 * newer one has been scheduled for DELAY_MS, so a burst sends its last event alone.
 */
public class DelayedEventPoster {
    static final long DELAY_MS = 1000;

    /**
     * A Handler made with no looper binds to the creating thread's, so this class must be created
     * on a thread that has one.
     */
    private final Handler handler = new Handler();
    private Runnable pending = null;

    public void scheduleEvent(Context context, AbstractEvent event) {
        if (pending != null) {
            // Each call restarts the full DELAY_MS wait.
            handler.removeCallbacks(pending);
        }
        pending = new PostEventRunnable(context, event);
        handler.postDelayed(pending, DELAY_MS);
    }
}
