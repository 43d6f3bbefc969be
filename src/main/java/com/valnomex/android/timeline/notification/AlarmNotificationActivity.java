/*
 * Full-screen alarm view built on NotificationActivity, which supplies the event lookup, screen
 * wake-up and dismiss handling. onCreate shows the alarm's detail card and wires the dismiss and
 * snooze buttons to listeners that broadcast the matching alarm intents. It also registers a
 * FinishReceiver, so a snooze or dismiss broadcast for this alarm closes the screen whatever sent
 * it.
 */
package com.valnomex.android.timeline.notification;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valnomex.android.R;
import com.valnomex.android.timeline.event.AlarmItem;
import com.valnomex.android.timeline.event.TimelineItem;
import com.valnomex.android.timeline.ui.CardStyle;

public class AlarmNotificationActivity extends NotificationActivity {
    private static final String TAG = AlarmNotificationActivity.class.getSimpleName();
    /**
     * Set only when the stored event is an AlarmItem; FinishReceiver reads it to compare event
     * ids.
     */
    AlarmItem alarmEvent;
    private BroadcastReceiver finishReceiver = new FinishReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarm_notification);

        final NotificationScheduler helper = NotificationScheduler.getInstance(this);
        final TimelineItem event = getEvent();
        if (event != null && event instanceof AlarmItem) {
            this.alarmEvent = (AlarmItem) event;
            ((LinearLayout) findViewById(R.id.alarm_notification_group)).addView(event.createDetailView().
                    createView(this, CardStyle.DOMAIN_COLOR_BACKGROUND));
        }
        ((Button) findViewById(R.id.alarm_notification_dismiss)).setOnClickListener(
                new DismissClickListener(this, helper));
        ((Button) findViewById(R.id.alarm_notification_snooze)).setOnClickListener(
                new SnoozeClickListener(this, helper));

        // Listen for snooze and dismiss broadcasts for this alarm.
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.valnomex.android.ALARM_SNOOZE_ACTION");
        filter.addAction("com.valnomex.android.ALARM_DISMISS_ACTION");
        // Because the filter has a data scheme, only intents whose data uses the eventId scheme
        // are delivered to finishReceiver.
        filter.addDataScheme("eventId");
        registerReceiver(finishReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, which may run the base class dismiss.
        unregisterReceiver(finishReceiver);

        super.onDestroy();
    }
}
