/*
 * Shows a proposed alarm built from the response and lets the user save it or open the full
 * editor. markLoaded creates the alarm through EditAlarmActivity.createAlarmFromResponse. If that
 * alarm has no ring time, control moves straight to the editor; otherwise a detail card is shown.
 * The edit and set buttons route to openEditor and saveAlarm through listeners attached in
 * onCreate.
 */
package com.valnomex.android.domains.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valnomex.android.R;
import com.valnomex.android.activity.OverlayActivity;
import com.valnomex.android.analytics.AnalyticsState;
import com.valnomex.android.domains.calendar.CalendarEventHelper;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.timeline.ui.CardStyle;
import com.valnomex.android.utils.JsonUtils;

import org.valnomex.analytics.timeline.AlarmSaved;

public class CreateAlarmActivity extends OverlayActivity {

    protected Button editButton;
    protected Button setButton;
    protected LinearLayout container;
    /**
     * Null until markLoaded runs. Both saveAlarm and openEditor check it first.
     */
    AlarmModelObject alarm;

    /**
     * Does nothing until markLoaded has built the alarm.
     */
    void saveAlarm() {
        if (alarm != null) {
            // Both buttons are disabled before saving, so a second tap cannot save the alarm twice
            // or open the editor afterwards.
            setButton.setEnabled(false);
            editButton.setEnabled(false);
            EditAlarmActivity.showTimeUntilRing(this, alarm);
            setButton.setText(getString(R.string.alarm_created));
            // Passing true asks CalendarEventHelper to go to the timeline after saving.
            CalendarEventHelper.saveEvent(this, TimelineItemFactory.createAlarmItem(alarm), true);
            if (AnalyticsState.isEnabled()) {
                trackEvent(new AlarmSaved(alarm.getFirstRingTime(), alarm.getEventId(), alarm.isRepeating(),
                        alarm.getRepeatDays()));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarm_create);
        editButton = (Button) findViewById(R.id.alarm_create_edit_button);
        setButton = (Button) findViewById(R.id.alarm_create_set_button);
        container = (LinearLayout) findViewById(R.id.alarm_create_container);
        editButton.setOnClickListener(new CreateAlarmEditListener(this));
        setButton.setOnClickListener(new CreateAlarmSaveListener(this));
    }

    final void openEditor() {
        if (alarm != null) {
            Intent intent = new Intent(CreateAlarmActivity.this, EditAlarmActivity.class);
            // The alarm travels as JSON under the same extra key EditAlarmActivity checks for, so
            // the editor opens in create mode with this alarm pre-filled. This activity then
            // finishes.
            intent.putExtra("EditAlarmActivity.EditAlarmActivity", JsonUtils.toJson(alarm));
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected final void markLoaded() {
        super.markLoaded();
        this.alarm = EditAlarmActivity.createAlarmFromResponse(this.response);
        // A missing first ring time means the response gave no usable time, so the user must pick
        // one in the editor.
        if (this.alarm.getFirstRingTime() == null) {
            openEditor();
        } else {
            View view = TimelineItemFactory.createAlarmItem(alarm).createDetailView()
                    .createView(this, CardStyle.DOMAIN_COLOR_BACKGROUND);
            container.addView(view);
        }
    }
}
