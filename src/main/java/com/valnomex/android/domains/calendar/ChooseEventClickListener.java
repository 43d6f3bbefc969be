/*
 * Each instance is made for a single row and keeps that row's position from construction, so a row
 * that now shows another item needs a new listener to report it.
 */
package com.valnomex.android.domains.calendar;

import android.view.View;

/**
 * Calls selectEvent() with the position of the clicked item.
 */
final class ChooseEventClickListener implements View.OnClickListener {

    final CalendarChooseEventActivity activity;
    final int position;

    ChooseEventClickListener(CalendarChooseEventActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        activity.selectEvent(position);
    }
}
