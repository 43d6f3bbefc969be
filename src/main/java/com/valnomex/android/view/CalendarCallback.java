/*
 * Single-method callback through which a selected Calendar is delivered.
 */
package com.valnomex.android.view;

import java.util.Calendar;

public interface CalendarCallback {
    void onCalendarSelected(Calendar calendar);
}
