/*
 * Applies a checkbox change on an alarm card. It stores the new enabled flag on the card's alarm,
 * then re-syncs the alarm through CalendarEventHelper using a freshly built alarm timeline item.
 * When analytics is enabled, it posts an AlarmToggled event with the ring time, event id, repeat
 * settings and new state. It reads the card's activity, which is set only in createView.
 */
package com.valnomex.android.domains.alarm;

import android.widget.CompoundButton;

import com.valnomex.android.analytics.AnalyticsService;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.calendar.CalendarEventHelper;
import com.valnomex.android.timeline.event.TimelineItemFactory;

import org.valnomex.analytics.timeline.AlarmToggled;

final class AlarmToggleListener implements CompoundButton.OnCheckedChangeListener {
    final AlarmTimelineItem alarmItem;

    AlarmToggleListener(AlarmTimelineItem alarmTimelineItem) {
        alarmItem = alarmTimelineItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        alarmItem.alarm.setEnabled(isChecked);
        CalendarEventHelper.syncEvent(alarmItem.activity, TimelineItemFactory
                .createAlarmItem(alarmItem.alarm), false);
        if (AnalyticsState.isEnabled()) {
            AnalyticsService.postEvent(alarmItem.activity, new AlarmToggled(
                    alarmItem.alarm.getFirstRingTime(), alarmItem.alarm.getEventId(),
                    alarmItem.alarm.isRepeating(), alarmItem.alarm.getRepeatDays(),
                    isChecked));
        }
    }
}
