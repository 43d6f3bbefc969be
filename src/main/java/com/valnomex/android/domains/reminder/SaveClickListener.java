/*
 * Saves the previewed reminder straight from the creation overlay, without opening the editor.
 */
package com.valnomex.android.domains.reminder;

import android.view.View;

import com.valnomex.android.R;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.calendar.CalendarEventHelper;
import com.valnomex.android.timeline.event.TimelineItemFactory;

import org.valnomex.analytics.timeline.ReminderSaved;

final class SaveClickListener implements View.OnClickListener {
    final ReminderCreateActivity activity;

    SaveClickListener(final ReminderCreateActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view){
        // Both buttons are disabled first so neither can be pressed again; the event saved is the
        // one built in markLoaded.
        activity.addButton.setEnabled(false);
        activity.editButton.setEnabled(false);
        activity.addButton.setText(R.string.reminder_created);
        CalendarEventHelper.saveEvent(activity, TimelineItemFactory.createReminderItem(
          activity.event), true);

        // Analytics gets the same event's trigger time, id and message.
        if(AnalyticsState.isEnabled()){
            activity.trackEvent(new ReminderSaved(activity.event.getTriggerTime(),
              activity.event.getEventId(), activity.event.getReminderMessage()));

        }
    }
}
