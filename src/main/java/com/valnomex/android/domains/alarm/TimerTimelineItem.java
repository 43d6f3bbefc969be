/*
 * Renders the stored timer as a timeline card. The card shows the timer's initial duration,
 * formatted by EditTimerActivity.formatDuration, rather than the time left. It has no time of day,
 * so getDate returns null, and the card is always fully opaque.
 */
package com.valnomex.android.domains.alarm;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.timeline.ui.CardRenderer;
import com.valnomex.android.timeline.ui.CardStyle;

import org.joda.time.LocalTime;

public class TimerTimelineItem implements CardRenderer {
    TimerModelObject timer;
    protected static final String TAG = TimerTimelineItem.class.getSimpleName();

    public TimerTimelineItem(TimerModelObject timer2) {
        timer = timer2;
    }

    @Override
    public final View createView(Activity activity, CardStyle cardStyle) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.timer, null);
        TextView textView = (TextView) view.findViewById(R.id.timer_time);
        // Uses the initial duration, so the card text stays the same while the timer runs or is
        // paused.
        textView.setText(EditTimerActivity.formatDuration(timer.initialDurationMilliseconds));
        return view;
    }

    @Override
    public final int getIconResId() {
        return R.drawable.timer_icon;
    }

    @Override
    public final boolean isCollapsible() {
        return true;
    }

    @Override
    public final int getPriority(Context context) {
        // Returns the timer tile colour value from resources.
        return context.getResources().getColor(R.color.domain_tile_timer);
    }

    @Override
    public final float getBackgroundAlpha() {
        return 1.0f;
    }

    @Override
    public final LocalTime getDate() {
        // A timer has no clock time to place it by, so callers of getDate must handle null.
        return null;
    }
}
