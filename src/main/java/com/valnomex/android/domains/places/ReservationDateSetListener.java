/*
 * Callback that replaces the date part of the activity's reservationDate with the picked calendar
 * day while keeping its existing time of day.
 */
package com.valnomex.android.domains.places;

import com.valnomex.android.view.CalendarCallback;

import java.util.Calendar;

final class ReservationDateSetListener implements CalendarCallback {

    final PlacesCreateReservation activity;
    
    ReservationDateSetListener(final PlacesCreateReservation activity) {

        super();
        this.activity = activity;
    }

    @Override
    public final void onCalendarSelected(final Calendar calendar) {
        // The calendar millis are read as a local date in the default time zone.
        activity.reservationDate = new org.joda.time.LocalDate(calendar.getTimeInMillis()).toDateTime(activity.reservationDate.toLocalTime());
    }
}
