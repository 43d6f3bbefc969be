/*
 * Reacts to a reminder card's checkbox. It writes the new checked state into the card's event and
 * syncs the updated reminder through CalendarEventHelper as a timeline reminder item. When
 * analytics is enabled it also posts a ReminderSwitched event. It reads the card's activity and
 * event fields directly, so createView must already have set the activity.
 */
package com.valnomex.android.domains.reminder;

import android.widget.CompoundButton;

import com.valnomex.android.analytics.AnalyticsService;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.calendar.CalendarEventHelper;
import com.valnomex.android.timeline.event.TimelineItemFactory;

import org.valnomex.analytics.timeline.ReminderSwitched;

final class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    ReminderSwitchListener(ReminderCard card) {
        super();
        owner = card;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The event object is shared with the card, so the card's isCompleted and any later views
        // see this value.
        owner.event.setCompleted(Boolean.valueOf(isChecked));
        CalendarEventHelper.syncEvent(owner.activity,
                TimelineItemFactory.createReminderItem(owner.event),
                false);
        // The analytics event carries the trigger time, id, message and new checked state.
        if (AnalyticsState.isEnabled()) {
            AnalyticsService.postEvent(owner.activity,
                    new ReminderSwitched(owner.event.getTriggerTime(),
                            owner.event.getEventId(),
                            owner.event.getReminderMessage(),
                            isChecked));
        }
    }

    final ReminderCard owner;
}
