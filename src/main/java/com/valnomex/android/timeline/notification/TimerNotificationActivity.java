/*
 * Full-screen timer view built on NotificationActivity. It shows the detail card of the single
 * stored timer and wires only a dismiss button. It registers a TimerCloseReceiver for timer
 * dismiss broadcasts, which is unregistered in onDestroy.
 */
package com.valnomex.android.timeline.notification;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valnomex.android.R;
import com.valnomex.android.timeline.event.TimelineItem;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.timeline.event.TimerItem;
import com.valnomex.android.timeline.storage.TimelineDatabase;
import com.valnomex.android.timeline.ui.CardStyle;

public class TimerNotificationActivity extends NotificationActivity {
    private BroadcastReceiver finishReceiver = new TimerCloseReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timer_notification);

        final NotificationScheduler helper = NotificationScheduler.getInstance(this);

        ((Button) findViewById(R.id.timer_notification_dismiss)).setOnClickListener(new TimerDismissListener(this, helper));

        // Like TimerBroadcastReceiver, this reads the record under the fixed timer id, not the id
        // from the launching intent; a missing or unreadable record leaves the card area empty.
        final String timerJson = TimelineDatabase.getInstance(this).getJsonObject(TimerItem.TIMER_EVENT_ID);
        if (timerJson != null) {
            TimelineItem item = TimelineItemFactory.deserialize(timerJson);
            if (item != null) {
              ((LinearLayout) findViewById(R.id.timer_notification_group)).addView(item.createDetailView().createView(this, CardStyle.DOMAIN_COLOR_BACKGROUND));
            }
        }

        // Listen for timer dismiss broadcasts.
        final IntentFilter filter = new IntentFilter("com.valnomex.android.TIMER_DISMISS_ACTION");
        // The filter matches only dismiss intents whose data uses the eventId scheme.
        filter.addDataScheme("eventId");
        registerReceiver(finishReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, which may dismiss and stop the tone.
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
}
