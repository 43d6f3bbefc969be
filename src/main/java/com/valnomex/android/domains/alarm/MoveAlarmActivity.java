/*
 * Overlay screen that only inflates the alarm_move layout on creation; it wires no listeners and
 * reads no response.
 */
package com.valnomex.android.domains.alarm;

import android.os.Bundle;

import com.valnomex.android.R;
import com.valnomex.android.activity.OverlayActivity;

public class MoveAlarmActivity extends OverlayActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarm_move);
    }
}
