/*
 * Shows the result of a spoken alarm cancellation and switches off the matching stored alarms.
 * onCreate binds the views, and markLoaded runs once the response is available. markLoaded reads
 * the platform action to decide between cancelling one alarm, matched by time of day, and
 * cancelling every alarm from CalendarEventHelper. Disabled alarms are saved back through
 * CalendarEventHelper as new timeline items. The cancel button's click listener is attached after
 * either branch.
 */
package com.valnomex.android.domains.alarm;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.activity.OverlayActivity;
import com.valnomex.android.domains.calendar.CalendarEventHelper;
import com.valnomex.android.timeline.event.AlarmItem;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.timeline.ui.CardRenderer;
import com.valnomex.android.timeline.ui.CardStyle;
import com.valnomex.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;

import org.joda.time.LocalTime;
import org.valnomex.service.alarm.AlarmCancelOutput;
import org.valnomex.service.runtime.common.Action;

public class CancelAlarmActivity extends OverlayActivity {

    protected Button cancelButton;
    protected LinearLayout container;
    protected TextView allCancelledMessage;
    protected TextView alarmNotFoundWarning;

    /**
     * Posts CancelAlarmFinishRunnable on a Handler for the calling thread, so it runs after
     * CalendarEventHelper.DELAY_MILLIS.
     */
    void scheduleDelayedTask() {
        new Handler().postDelayed(new CancelAlarmFinishRunnable(this), CalendarEventHelper.DELAY_MILLIS);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarm_cancel);
        container = (LinearLayout) findViewById(R.id.alarm_cancel_container);
        allCancelledMessage = (TextView) findViewById(R.id.alarm_cancel_all_cancelled_message);
        alarmNotFoundWarning = (TextView) findViewById(R.id.alarm_cancel_alarm_not_found_warning);
        cancelButton = (Button) findViewById(R.id.alarm_cancel_button);
    }

    @Override
    protected final void markLoaded() {
        super.markLoaded();

        // The action decides the branch. Any action other than the two cancel actions leaves the
        // views unchanged and only attaches the click listener.
        Action action = this.response.getPlatformResponse().getAction();
        Collection<AlarmItem> items = CalendarEventHelper.findAllItems(this);

        if (action == Action.ALARM_CANCEL_ALARM) {
            allCancelledMessage.setVisibility(View.GONE);
            AlarmItem foundItem = null;
            // This local shadows the inherited response field. Only this.response refers to the
            // raw Valnomex response.
            AlarmCancelOutput response = JsonUtils.extractPlatformResponse(this.response, AlarmCancelOutput.class);
            if (response != null && response.getTime() != null) {
                // The cancelled time is turned into hour and minute in the device's default time
                // zone, because only the time of day is compared with the stored alarms.
                Calendar cancelledTime = Calendar.getInstance();
                cancelledTime.setTimeInMillis(response.getTime());
                int cancelledHour = cancelledTime.get(Calendar.HOUR_OF_DAY);
                int cancelledMinute = cancelledTime.get(Calendar.MINUTE);
                // Prefer an exact 24-hour match, then fall back to a 12-hour match
                for (AlarmItem alarmItem : items) {
                    LocalTime alarmTime = alarmItem.getFirstRingDate();
                    if (alarmTime == null) {
                        continue;
                    }
                    if (alarmTime.getHourOfDay() == cancelledHour && alarmTime.getMinuteOfHour() == cancelledMinute) {
                        foundItem = alarmItem;
                        break;
                    }
                }
                if (foundItem == null) {
                    for (AlarmItem alarmItem : items) {
                        LocalTime alarmTime = alarmItem.getFirstRingDate();
                        if (alarmTime == null) {
                            continue;
                        }
                        // In the 12-hour pass, a request for 7:30 (hour 7) matches a stored 19:30
                        // alarm, since 19 % 12 = 7. The first such alarm in iteration order wins.
                        if (alarmTime.getHourOfDay() % 12 == cancelledHour % 12 && alarmTime.getMinuteOfHour() == cancelledMinute) {
                            foundItem = alarmItem;
                            break;
                        }
                    }
                }
            }
            if (foundItem != null) {
                CardRenderer card = foundItem.createDetailView();
                View view = card.createView(this, CardStyle.DOMAIN_COLOR_BACKGROUND);
                container.addView(view);
                disableAlarms(Collections.singleton(foundItem));
            } else {
                alarmNotFoundWarning.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.GONE);
            }
        } else if (action == Action.ALARM_CANCEL_ALL_ALARM) {
            allCancelledMessage.setVisibility(View.VISIBLE);
            disableAlarms(items);
        }
        cancelButton.setOnClickListener(new CancelAlarmClickListener(this));
    }

    /**
     * Each alarm model is set to disabled and wrapped in a fresh timeline item. All of them are
     * saved in one saveEvents call, so an empty collection saves an empty list.
     */
    private void disableAlarms(Collection<AlarmItem> alarms) {
        Collection<AlarmItem> disabledEvents = new ArrayList<AlarmItem>();
        for (AlarmItem alarmItem : alarms) {
            AlarmModelObject alarm = alarmItem.getAlarm();
            alarm.setEnabled(false);
            disabledEvents.add(TimelineItemFactory.createAlarmItem(alarm));
        }
        CalendarEventHelper.saveEvents(this, disabledEvents);
    }
}
