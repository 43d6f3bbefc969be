/*
 * Base activity for the alarm, reminder and timer screens. It turns the screen on, routes volume
 * keys to the alarm stream, lifts the keyguard while in the foreground, and logs analytics when
 * shown and when dismissed. A one-second timeout decides when pausing counts as leaving. Until
 * TimeoutRunnable has run, onPause does not dismiss. onDestroy dismisses only while the timeout is
 * still pending.
 */
package com.valnomex.android.timeline.notification;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.valnomex.android.activity.OverlayActivity;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.timeline.event.TimelineItem;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.timeline.storage.TimelineDatabase;
import com.valnomex.android.utils.KeyguardLocker;

import org.valnomex.analytics.timeline.NotificationDismissed;
import org.valnomex.analytics.timeline.NotificationDisplayed;

abstract class NotificationActivity extends OverlayActivity {
    private TimelineItem event;
    private String eventId;
    private KeyguardLocker keyguardHelper;
    private Handler handler = new Handler();
    /**
     * Stays true until TimeoutRunnable runs; read together with resumed to decide which lifecycle
     * step calls dismiss.
     */
    boolean timeoutPending = true;
    boolean resumed = false;
    private Runnable timeoutRunnable = new TimeoutRunnable(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.eventId = getIntent().getStringExtra("EXTRA_EVENT_ID");
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );
        setVolumeControlStream(AudioManager.STREAM_ALARM);
        keyguardHelper = new KeyguardLocker(this);
        // Example: if paused at 400 ms, the screen is not dismissed then; at 1000 ms the runnable
        // sees resumed false and dismisses. If the activity is resumed at 1000 ms, the next
        // onPause dismisses instead.
        handler.postDelayed(timeoutRunnable, 1000);

        TimelineItem event = getEvent();
        if (event != null && AnalyticsState.isEnabled()) {
            trackEvent(new NotificationDisplayed(event.getTimeMillis(), event.getEventId(), event.getType()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        keyguardHelper.lock.disableKeyguard();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        if (!timeoutPending) {
            dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If the timeout never ran, its callback is removed so it does not fire after destruction,
        // and dismiss runs here instead.
        if (timeoutPending) {
            handler.removeCallbacks(timeoutRunnable);
            dismiss();
        }
    }

    final void dismiss() {
        // Stops the tone started by the broadcast receivers and restores the keyguard that was
        // disabled in onResume.
        NotificationBroadcastReceiver.stopAlarm();
        keyguardHelper.lock.reenableKeyguard();

        TimelineItem event = getEvent();
        if (event != null && AnalyticsState.isEnabled()) {
            trackEvent(new NotificationDismissed(event.getTimeMillis(), event.getEventId(), event.getType()));
        }
    }

    protected final String getEventId() {
        return this.eventId;
    }

    protected final TimelineItem getEvent() {
        // The deserialized item is cached; while no JSON is found, each call queries the database
        // again.
        if (event == null) {
            final String json = TimelineDatabase.getInstance(this).getJsonObject(eventId);
            if (json != null) {
                event = TimelineItemFactory.deserialize(json);
            }
        }
        return event;
    }
}
