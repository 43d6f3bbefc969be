/*
 * Displays a fixed screen shown when a requested alarm time is more than twenty-four hours in the
 * future.
 */
package com.valnomex.android.domains.alarm;

import android.os.Bundle;

import com.valnomex.android.R;
import com.valnomex.android.activity.OverlayActivity;

public class CreateAlarmMoreThanTwentyFourHoursInTheFutureActivity extends OverlayActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarm_create_more_than_twenty_four_hours_in_the_future);
    }
}
