/*
 * Builds a new calendar event prefilled from the fragment's ticket and opens the calendar editor
 * with that event serialized as JSON. It then records a domain analytics event for
 * "entertainment". The fragment's ticket field must already be set, which
 * EntertainmentDetailsFragment.onCreate does.
 */
package com.valnomex.android.domains.entertainment;

import android.content.Intent;
import android.view.View;

import com.valnomex.android.analytics.MixpanelTracker;
import com.valnomex.android.analytics.events.DomainEvent;
import com.valnomex.android.domains.calendar.CalendarEditEventActivity;
import com.valnomex.android.timeline.sync.EventIdGenerator;
import com.valnomex.android.utils.JsonUtils;

import org.joda.time.LocalTime;
import org.joda.time.LocalDate;
import org.valnomex.service.timeline.BookingType;
import org.valnomex.service.timeline.CalendarTimeTriggeredEvent;
import org.valnomex.service.timeline.TimelineEventCategory;

final class CreateEventClickListener implements View.OnClickListener {
    final EntertainmentDetailsFragment fragment;

    CreateEventClickListener(EntertainmentDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        CalendarTimeTriggeredEvent event = new CalendarTimeTriggeredEvent();
        // Each click creates a fresh event with a newly generated calendar-category id, so
        // repeated clicks never reuse an id.
        event.setEventId(EventIdGenerator.generateId(TimelineEventCategory.CALENDAR));
        event.setBookingType(BookingType.EVENT);
        event.setMeetingTitle(fragment.ticket.getEventName());
        event.setLocation(fragment.ticket.getEventLocation());
        LocalDate date = TicketUtils.parseDate(fragment.ticket.getEventDate());
        LocalTime time = TicketUtils.parseTime(fragment.ticket.getEventTime());
        // The start time is set only when both the date and the time parse. Otherwise the editor
        // gets an event with no date. toDateTime joins the two in the default time zone, and a
        // time that does not exist there throws and leaves the date unset.
        if (date != null && time != null) {
            try {
                event.setDate(date.toDateTime(time).getMillis());
            }
            catch (Exception e) {
            }
        }

        Intent intent = new Intent(fragment.getActivity(),
                CalendarEditEventActivity.class);
        // The event travels as a JSON string under this literal key. The boolean extra goes under
        // a second key.
        intent.putExtra("EditCalendarEventActivity.CREATE_CALENDAR_EVENT_EXTRA_JSON",
                JsonUtils.toJson(event));
        intent.putExtra("CalendarEditEventActivity.EXTRA_GO_TO_TIMELINE", true);
        fragment.startActivity(intent);
        MixpanelTracker.trackEvent(new DomainEvent("entertainment"));
    }
}
