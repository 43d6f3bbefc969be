/*
 * Renders one alarm as a timeline card showing its ring time, repeat days and an enable checkbox,
 * styled by the card style. createView keeps the activity it receives so the shared
 * AlarmToggleListener can sync the alarm and post analytics when the checkbox flips. A view must
 * therefore be created before any toggle. A disabled alarm draws at reduced opacity.
 */
package com.valnomex.android.domains.alarm;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.timeline.ui.CardRenderer;
import com.valnomex.android.timeline.ui.CardStyle;
import com.valnomex.android.utils.DateTimeFormats;
import com.valnomex.android.utils.StringUtils;

import org.joda.time.LocalTime;

public class AlarmTimelineItem implements CardRenderer {
    AlarmModelObject alarm;
    Activity activity;
    /**
     * One listener instance serves every view this item creates; it reads alarm and activity back
     * from this item.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener = new AlarmToggleListener(this);
    protected static final String TAG = AlarmTimelineItem.class.getSimpleName();

    public AlarmTimelineItem(AlarmModelObject alarm2) {
        alarm = alarm2;
    }

    @Override
    public final View createView(Activity activity2, CardStyle cardStyle) {
        activity = activity2;
        View view = ((LayoutInflater) activity2.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.alarm, null);
        TextView alarmTime = (TextView) view.findViewById(R.id.alarm_time);
        TextView alarmRepeatDays = (TextView) view.findViewById(R.id.alarm_repeat_days);
        CheckBox alarmCheckBox = (CheckBox) view.findViewById(R.id.alarm_checkbox);
        // The formatted time is lowercased and stripped of spaces, so a formatted "7:30 PM" shows
        // as "7:30pm".
        alarmTime.setText(DateTimeFormats.formatTime(activity2, getDate()).toLowerCase().replace(" ", ""));
        if (cardStyle == CardStyle.TIMELINE || cardStyle == CardStyle.CARD_BACKGROUND) {
            alarmCheckBox.setVisibility(View.VISIBLE);
        } else {
            alarmCheckBox.setVisibility(View.GONE);
        }
        // The checked state is set before the listener is attached, so filling in the stored state
        // does not fire onCheckedChanged and re-sync the alarm.
        alarmCheckBox.setChecked(alarm.isEnabled());
        alarmCheckBox.setOnCheckedChangeListener(checkedListener);
        String days = alarm.getRepeatDaysDescription();
        // An empty description hides the repeat-day line; otherwise the line carries the
        // description text.
        if (StringUtils.anyEmpty(new String[]{days})) {
            alarmRepeatDays.setVisibility(View.GONE);
        } else {
            alarmRepeatDays.setText(days);
        }
        if (cardStyle == CardStyle.CARD_BACKGROUND) {
            view.setBackgroundColor(activity2.getResources().getColor(R.color.card_background));
            int color = activity2.getResources().getColor(R.color.card_text);
            alarmTime.setTextColor(color);
            alarmRepeatDays.setTextColor(color);
            alarmRepeatDays.setTextColor(color);
            // On the card background, the left drawable of the repeat-day line shows whether the
            // alarm is enabled.
            if (alarm.isEnabled()) {
                alarmRepeatDays.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alarm_time_on, 0, 0, 0);
            } else {
                alarmRepeatDays.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alarm_time_off, 0, 0, 0);
            }
        } else if (cardStyle == CardStyle.TIMELINE) {
            alarmCheckBox.setButtonDrawable(R.drawable.button_onoff);
        }
        return view;
    }

    @Override
    public final int getIconResId() {
        return R.drawable.icon_alarm;
    }

    @Override
    public final boolean isCollapsible() {
        return true;
    }

    @Override
    public final int getPriority(Context context) {
        // Returns the alarm tile colour value from resources.
        return context.getResources().getColor(R.color.domain_tile_alarm);
    }

    @Override
    public final float getBackgroundAlpha() {
        // A disabled alarm is drawn at 65 percent opacity, an enabled one fully opaque.
        if (!alarm.isEnabled()) {
            return 0.65f;
        }
        return 1.0f;
    }

    @Override
    public final LocalTime getDate() {
        // Keeps only the time of day of the first ring time, which is what createView formats.
        return new LocalTime(alarm.getFirstRingTime());
    }
}
