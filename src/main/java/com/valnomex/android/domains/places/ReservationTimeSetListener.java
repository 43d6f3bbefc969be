/*
 * Callback that replaces the time of day in the activity's reservationDate with the picked time
 * while keeping its existing date.
 */
package com.valnomex.android.domains.places;

import com.valnomex.android.view.CalendarCallback;

import java.util.Calendar;

final class ReservationTimeSetListener implements CalendarCallback {

    final PlacesCreateReservation activity;
    
    ReservationTimeSetListener(final PlacesCreateReservation activity) {

        super();
        this.activity = activity;
    }

    @Override
    public final void onCalendarSelected(final Calendar calendar) {
        // Only the time from the calendar's millis is used; its date is ignored.
        activity.reservationDate = activity.reservationDate.toLocalDate().toDateTime(new org.joda.time.LocalTime(calendar.getTimeInMillis()));
    }

}
