/*
 * Starts EditAlarmActivity with no extras when the attached button is clicked, so the alarm editor
 * opens without being tied to the timeline's current day.
 */
package com.valnomex.android.timeline.ui;

import android.content.Intent;
import android.view.View;

import com.valnomex.android.domains.alarm.EditAlarmActivity;

final class EditAlarmClickListener implements View.OnClickListener {
    private final TimelineFragment fragment;

    EditAlarmClickListener(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), EditAlarmActivity.class);
        fragment.startActivity(intent);
    }
}
