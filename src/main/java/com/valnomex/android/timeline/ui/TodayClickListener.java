/*
 * Jumps the timeline back to today when clicked and then records a TodayTappedEvent with the
 * analytics tracker.
 */
package com.valnomex.android.timeline.ui;

import android.view.View;

import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.TodayTappedEvent;
import com.valnomex.android.timeline.DayDate;

final class TodayClickListener implements View.OnClickListener {
    private final TimelineFragment fragment;

    TodayClickListener(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // new DayDate() is today, the same value updateHeader compares against to pick its
        // switcher child.
        fragment.switchToDay(new DayDate());
        MixpanelTracker.trackEvent(new TodayTappedEvent());
    }
}
