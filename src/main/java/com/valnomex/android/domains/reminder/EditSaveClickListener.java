/*
 * Saves the editor's draft when the save button is clicked: it copies the typed message into the
 * draft, refuses an empty one, and otherwise stores the reminder through CalendarEventHelper and
 * reports analytics when enabled.
 */
package com.valnomex.android.domains.reminder;

import android.view.View;

import com.valnomex.android.R;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.calendar.CalendarEventHelper;
import com.valnomex.android.timeline.event.TimeReminderItem;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.utils.StringUtils;

import org.valnomex.analytics.timeline.ReminderSaved;

final class EditSaveClickListener implements View.OnClickListener {
    final ReminderEditActivity activity;

    EditSaveClickListener(final ReminderEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view){
        activity.draft.message = activity.messageField.getText().toString();
        // On an empty message only the warning is shown, and the button stays enabled so the user
        // can fix the text and try again.
        if (StringUtils.anyEmpty(activity.draft.message)) {
            activity.missingEventMessage.setVisibility(View.VISIBLE);
        }
        else {
            // Disabling first blocks a second save; the label becomes the created text when
            // onCreate gave the button the create label for a new reminder, and the saved text
            // otherwise.
            activity.saveButton.setEnabled(false);
            if (activity.saveButton.getText().equals(activity.getText(R.string.reminder_create_reminder))) {
                activity.saveButton.setText(activity.getText(R.string.reminder_created));
            }
            else {
                activity.saveButton.setText(activity.getText(R.string.reminder_saved));
            }
            TimeReminderItem reminderItem = TimelineItemFactory.createReminderItem(
              activity.draft.toTriggeredEvent());
            // The go-to-timeline flag defaults to true when the intent lacks this extra.
            boolean goToTimeline = activity.getIntent().getBooleanExtra(
              "ReminderEditActivity.EXTRA_GO_TO_TIMELINE", true);

            // Only go to the timeline when the reminder has a date.
            CalendarEventHelper.saveEvent(activity, reminderItem,
              activity.draft.triggerTime != null && goToTimeline);

            if(AnalyticsState.isEnabled()){
                activity.trackEvent(new ReminderSaved(
                        activity.draft.toTriggeredEvent().getTriggerTime(),
                        activity.draft.toTriggeredEvent().getEventId(),
                        activity.draft.toTriggeredEvent().getReminderMessage()));
            }
        }
    }
}
