/*
 * Reservation form for a restaurant. It fills the name and address from intent extras, works out a
 * starting slot from optional date and time extras, rounds that slot up to a quarter hour, and
 * sets up the date and time pickers and a party-size spinner from 1 to 20. The book button's
 * listener gets this activity. bookReservation reads reservationDate, the spinner and the calendar
 * checkbox to build an OpenTable search URL. When the checkbox is ticked, it also attaches a
 * one-hour calendar event as JSON.
 */
package com.valnomex.android.domains.places;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.activity.OverlayActivity;
import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.AnalyticsEvent;
import com.valnomex.android.domains.places.restaurant.OpenTableActivity;
import com.valnomex.android.timeline.sync.EventIdGenerator;
import com.valnomex.android.timeline.ui.TimelineSession;
import com.valnomex.android.utils.DateTimeFormats;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.view.DateAsrField;
import com.valnomex.android.view.TimeAsrField;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalTime;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.valnomex.service.timeline.CalendarTimeTriggeredEvent;
import org.valnomex.service.timeline.BookingType;
import org.valnomex.service.timeline.TimelineEventCategory;

public class PlacesCreateReservation extends OverlayActivity {
    /**
     * This is the chosen slot that bookReservation reads; the date and time listeners receive this
     * activity as well.
     */
    DateTime reservationDate;
    Spinner partySizeSpinner;
    CheckBox addToCalendarBox;

    // Opens the OpenTable search for the chosen slot, with an optional calendar event attached
    static void bookReservation(PlacesCreateReservation reservation) {
        Intent intent = new Intent(reservation, OpenTableActivity.class);
        // The date goes out as the year, month and day with a fixed "T00:00:00" suffix, and the
        // time of day is dropped here.
        String date = Uri.encode(org.joda.time.format.DateTimeFormat.forPattern("YYYY-MM-dd").withLocale(Locale.US).print(reservation.reservationDate).concat("T00:00:00"));
        // The time rides on a fixed "1/1/0001 " day prefix in 12-hour form; for example, 2:30 PM
        // becomes "1/1/0001 2:30:00 PM" before it is encoded.
        String time = Uri.encode("1/1/0001 ".concat(org.joda.time.format.DateTimeFormat.forPattern("h:mm:ss aa").withLocale(Locale.US).print(reservation.reservationDate)));
        // The cast holds because the spinner's adapter contains only Integer values from 1 to 20.
        int partySize = (Integer) reservation.partySizeSpinner.getSelectedItem();
        String restaurantId = reservation.getIntent().getStringExtra("PlacesCreateReservation.EXTRA_OPEN_TABLE_ID");
        // The current time is captured once, so the date and time parts of ClientTimeStamp come
        // from the same instant.
        DateTime now = DateTime.now();
        intent.putExtra("com.valnomex.android.EXTRA_OPEN_TABLE_URI",
                "http://m.opentable.com/search/results?Date=" + date + "&Time=" + time + "&PartySize=" + partySize
                + "&SearchName=unknown&MetroAreaID=&RegionID=&Latitude=&Longitude=&RestaurantID=" + restaurantId
                + "&PartnerReferralID=YOUR_PARTNER_REFERRAL_ID&ConfirmationNumber=&ClientTimeStamp=" + Uri.encode(String.format("%sT%s",
                org.joda.time.format.DateTimeFormat.forPattern("MM-dd-YYYY").withLocale(Locale.US).print(now), org.joda.time.format.DateTimeFormat.forPattern("HH:mm:ss").withLocale(Locale.US).print(now)))
                + "&OfferConfirmNumber=0&ChosenOfferId=0");
        // The calendar event is built and attached only when the add-to-calendar box is ticked;
        // otherwise the intent carries only the URL.
        if (reservation.addToCalendarBox.isChecked()) {
            CalendarTimeTriggeredEvent event = new CalendarTimeTriggeredEvent();
            event.setBookingType(BookingType.RESTAURANT);
            event.setEventId(EventIdGenerator.generateId(TimelineEventCategory.CALENDAR));
            event.setDate(Long.valueOf(reservation.reservationDate.getMillis()));
            // The duration is 3,600,000 ms, which is one hour.
            event.setDuration(Long.valueOf(3600000L));
            event.setMeetingTitle(reservation.getIntent().getStringExtra("PlacesCreateReservation.EXTRA_RESTAURANT_NAME"));
            event.setLocation(reservation.getIntent().getStringExtra("PlacesCreateReservation.EXTRA_RESTAURANT_ADDRESS"));
            event.setUserId(TimelineSession.getInstance().getUserId(reservation));
            // The event travels as a JSON string extra next to the URL extra.
            intent.putExtra("com.valnomex.android.EXTRA_CALENDAR_EVENT_JSON", JsonUtils.toJson(event));
        }
        reservation.startActivity(intent);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // build form
        setContentView(R.layout.places_create_reservation);
        final TextView name = (TextView) findViewById(R.id.places_create_reservation_restaurant_name);
        name.setText(getIntent().getStringExtra("PlacesCreateReservation.EXTRA_RESTAURANT_NAME"));
        TextView address = (TextView) findViewById(R.id.places_create_reservation_location);
        address.setText(getIntent().getStringExtra("PlacesCreateReservation.EXTRA_RESTAURANT_ADDRESS"));
        this.addToCalendarBox = (CheckBox) findViewById(R.id.places_create_reservation_add_to_cal);
        
        //Set reservation date and time
        Long startDate = null;
        // hasExtra is checked first because getLongExtra cannot tell a missing value from its
        // default of 0; a boxed null marks "not supplied".
        if(getIntent().hasExtra("PlacesCreateReservation.EXTRA_RESERVATION_START_DATE")){
            startDate = getIntent().getLongExtra("PlacesCreateReservation.EXTRA_RESERVATION_START_DATE", 0);
        }
        Long startTime = null;
        if(getIntent().hasExtra("PlacesCreateReservation.EXTRA_RESERVATION_START_TIME")){
            startTime = getIntent().getLongExtra("PlacesCreateReservation.EXTRA_RESERVATION_START_TIME", 0);
        }
        
        DateTime startDateTime;
        // There are four cases. A date and time combine, falling back to the time alone if that
        // moment is past. A date alone that is today or past becomes now plus two hours, and a
        // future date is set to 18:00. A time alone goes through DateTimeFormats. Neither gives
        // now plus two hours.
        if (startDate != null && startTime != null) {
            // Date and Time were supplied
            final LocalTime startLocalTime = new LocalTime(startTime);
            startDateTime = new LocalDate(startDate).toDateTime(startLocalTime);
            if (startDateTime.isBeforeNow()) {
                // It was in the past, try running it as single time
                startDateTime = DateTimeFormats.toDateTime(startLocalTime);
            }
        } else if (startDate != null && startTime == null) {
            // Date was supplied, but not the time
            final LocalDate partialDateTime = new LocalDate(startDate);
            // Today counts as already past here, so a bare date of today never gets the 18:00
            // slot.
            if (partialDateTime.equals(LocalDate.now()) || partialDateTime.isBefore(LocalDate.now())) {
                // It was today or in the past
                startDateTime = DateTime.now().plusHours(2);
            } else {
                // It was in the future, run at 6pm
                startDateTime = partialDateTime.toDateTime(new LocalTime(18, 0));
            }
        } else if (startDate == null && startTime != null) {
            // No date, but there is a time
            startDateTime = DateTimeFormats.toDateTime(new LocalTime(startTime));
        } else {
            // No date or time
            startDateTime = DateTime.now().plusHours(2);
        }
        
        //round up to next 15 minutes
        int min = startDateTime.getMinuteOfHour();
        // The cast to double avoids integer division: 5 gives ceil(0.33)=1, so 15 minutes, and 50
        // gives ceil(3.33)=4, so 60 minutes. Exact quarters such as 0 or 30 stay the same.
        min = (int) Math.ceil((double)min/15) * 15;
        //increase time by one hour if min is 60;
        if(min==60){
            // A result of 60 cannot be set as a minute, so the time moves to the next hour at :00;
            // 23:50 becomes 00:00 on the following day.
            startDateTime = startDateTime.withMinuteOfHour(0).plusHours(1);
        }else{
            startDateTime = startDateTime.withMinuteOfHour(min);
        }
        reservationDate = startDateTime;
        
        //Setup date picker view
        DateAsrField dateAsrField = (DateAsrField)this.findViewById(R.id.places_create_reservation_date);
        dateAsrField.setOnDateChangedListener(new ReservationDateSetListener(this));
        // The picker fields take a java.util.Calendar, so the Joda time is bridged through its
        // millisecond value. The same calendar also seeds the time field below.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(reservationDate.getMillis());
        dateAsrField.setDate(cal);
        dateAsrField.setColors(getResources().getColor(R.color.domain_tile_restaurants));
        
        //Setup time picker view
        TimeAsrField timeAsrField = (TimeAsrField)this.findViewById(R.id.places_create_reservation_from_time);
        timeAsrField.setOnTimeChangedListener(new ReservationTimeSetListener(this));
        timeAsrField.setTime(cal);
        timeAsrField.setColors(getResources().getColor(R.color.domain_tile_restaurants));
        
        //Setup party size Spininer
        List<Integer> list = new ArrayList<Integer>();
        // The spinner offers party sizes 1 to 20, and position i holds the size i+1.
        for(int i = 1; i<=20; i++){
            list.add(i);
        }
        ArrayAdapter<Integer> adapter  = new ArrayAdapter<Integer>(this, android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        partySizeSpinner = (Spinner)findViewById(R.id.places_create_reservation_number_attendees);
        partySizeSpinner.setAdapter(adapter);
        // The default is 2. An in-range value selects the position size-1, so 4 selects position
        // 3; anything outside 1–20 leaves the spinner's default selection.
        int partySize = getIntent().getIntExtra("PlacesCreateReservation.EXTRA_NUMBER_OF_RESERVATIONS",2);
        if(partySize>0 && partySize <=20)
            partySizeSpinner.setSelection(partySize - 1);

        Button btnBookSlot = (Button) findViewById(R.id.places_create_reservation_book);
        btnBookSlot.setOnClickListener(new ReservationButtonListener(this));
        
        // Reservation Form Opened
        MixpanelTracker.trackEvent(new AnalyticsEvent("reservationFormOpened"));
    }
}
