/*
 * Full-screen reminder view built on NotificationActivity. It always wires the dismiss button, but
 * wires the snooze button and shows the detail card only when the stored event loads. It registers
 * a ReminderCloseReceiver for reminder snooze and dismiss broadcasts. It also schedules a
 * StopAlarmRunnable fifteen seconds after creation.
 */
package com.valnomex.android.timeline.notification;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valnomex.android.R;
import com.valnomex.android.timeline.event.TimelineItem;
import com.valnomex.android.timeline.ui.CardStyle;

public class ReminderNotificationActivity extends NotificationActivity {
    /**
     * Separate from the base class handler; onDestroy clears only this one, which holds the
     * StopAlarmRunnable.
     */
    private Handler handler = new Handler();
    private BroadcastReceiver finishReceiver = new ReminderCloseReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminder_notification);

        final NotificationScheduler helper = NotificationScheduler.getInstance(this);

        ((Button) findViewById(R.id.reminder_notification_dismiss)).setOnClickListener(new ReminderDismissListener(this, helper));

        TimelineItem event = getEvent();
        if (event != null) {
            // Add snooze listener
            ((Button) findViewById(R.id.reminder_notification_snooze)).setOnClickListener(new ReminderSnoozeListener(this, helper));
            ((LinearLayout) findViewById(R.id.reminder_notification_group)).addView(event.createDetailView().createView(this, CardStyle.DOMAIN_COLOR_BACKGROUND));
        }

        // Listen for snooze and dismiss broadcasts for reminders.
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.valnomex.android.REMINDER_SNOOZE_ACTION");
        filter.addAction("com.valnomex.android.REMINDER_DISMISS_ACTION");
        // Only intents whose data uses the eventId scheme reach finishReceiver.
        filter.addDataScheme("eventId");
        registerReceiver(finishReceiver, filter);
        // Run the delayed task after 15 seconds; pending callbacks are cleared in onDestroy
        handler.postDelayed(new StopAlarmRunnable(this), 15000L);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(finishReceiver);
        if (handler != null) {
            // A null token removes every pending callback and message on this handler, so the
            // 15-second task cannot run after the screen is destroyed.
            handler.removeCallbacksAndMessages(null); // Clean up handler
        }
        super.onDestroy();
    }
}
