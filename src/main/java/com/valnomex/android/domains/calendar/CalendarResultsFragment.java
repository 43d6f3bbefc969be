/*
 * Shows calendar events in a timeline list for a calendar search or availability response.
 * onCreate reads the response's date range, contacts, title and location into fields. getItems and
 * getTitle then use those fields later. getItems builds a query from the fields, picks a time
 * window, fetches events and sorts them by time. getTitle formats the same date range as one date
 * or a from-to span. The fields stay null when the action is neither kind or the response cannot
 * be extracted, and both methods then fall back to today.
 */
package com.valnomex.android.domains.calendar;

import android.os.Bundle;

import com.valnomex.android.timeline.event.TimelineItem;
import com.valnomex.android.timeline.ui.TimelineListFragment;
import com.valnomex.android.utils.DateTimeFormats;
import com.valnomex.android.utils.JsonUtils;
import com.valnomex.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import org.valnomex.service.calendar.AvailabilityResponse;
import org.valnomex.service.calendar.ContactGroup;
import org.valnomex.service.calendar.Range;
import org.valnomex.service.calendar.SearchEventsResponse;
import org.valnomex.service.runtime.common.Action;

public class CalendarResultsFragment extends TimelineListFragment {

    private Range dateRange;
    private List<ContactGroup> contacts;
    private String location;
    private String meetingTitle;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Action action = getResponse().getPlatformResponse().getAction();
        // Only a search response carries a location, so for availability the location keeps its
        // earlier value, null on first creation.
        if (action == Action.CALENDAR_SEARCH) {
            SearchEventsResponse response = JsonUtils.extractPlatformResponse(getResponse(), SearchEventsResponse.class);
            if (response != null) {
                dateRange = response.getDateRange();
                contacts = response.getContacts();
                meetingTitle = response.getMeetingTitle();
                location = response.getLocation();
            }
        }
        else if (action == Action.CALENDAR_AVAILABILITY) {
            AvailabilityResponse response = JsonUtils.extractPlatformResponse(getResponse(), AvailabilityResponse.class);
            if (response != null) {
                dateRange = response.getDateRange();
                contacts = response.getContacts();
                meetingTitle = null;
            }
        }
    }

    @Override
    protected final List<? extends TimelineItem> getItems() {
        List events;
        // The query is built even when a date range exists. The helper gets it together with the
        // window.
        String searchQuery = CalendarEventHelper.buildSearchQuery(contacts, meetingTitle, location);
        Long fromTime = null;
        Long toTime = null;
        // if the response has a time window, display meetings within that time window (and ignore query)...
        if (dateRange != null) {
            fromTime = dateRange.getFrom();
            toTime = dateRange.getTo();
        }
        // ...otherwise, when there is no query either, display today's meetings
        else if ((dateRange == null || (dateRange.from == null && dateRange.to == null)) && StringUtils.anyEmpty(searchQuery)) {
            fromTime = org.joda.time.LocalDate.now().toDateTimeAtStartOfDay().getMillis();
            // 86399999 ms is one day (86400000 ms) minus one, so the window runs from midnight
            // through 23:59:59.999 of the same day.
            toTime = fromTime + 86399999L;
        }
        events = CalendarEventHelper.findCalendarEvents(getActivity(), searchQuery, fromTime, toTime);
        List sortedEvents;
        // The events are copied before sorting, so the list the helper returned is not reordered.
        try {
            sortedEvents = new ArrayList(events);
            Collections.sort(sortedEvents, new CalendarItemTimeComparator(this));
        } catch (Exception e) {
            // If copying or sorting throws, for example because an element is not a CalendarItem,
            // the events are shown in the order the helper gave.
            sortedEvents = events;
        }
        return sortedEvents;
    }

    @Override
    protected final String getTitle() {
        StringBuilder builder = new StringBuilder();
        // A one-sided range, with only from or only to set, falls through to today's date like a
        // missing range.
        if (dateRange != null && dateRange.getFrom() != null && dateRange.getTo() != null) {
            Calendar fromCal = new GregorianCalendar();
            fromCal.setTimeInMillis(dateRange.getFrom());
            Calendar toCal = new GregorianCalendar();
            // One millisecond is taken off the end, so an end exactly at midnight counts as the
            // previous day. From Monday 00:00 to Tuesday 00:00 becomes Monday 23:59:59.999, and
            // the title shows a single date.
            toCal.setTimeInMillis(dateRange.getTo()-1);

            if (fromCal.get(Calendar.YEAR) == toCal.get(Calendar.YEAR) &&
                fromCal.get(Calendar.MONTH) == toCal.get(Calendar.MONTH) &&
                fromCal.get(Calendar.DAY_OF_MONTH) == toCal.get(Calendar.DAY_OF_MONTH)) {

                builder.append(DateTimeFormats.formatFullDate(fromCal.getTimeInMillis()));
            } else {
                builder.append(DateTimeFormats.formatFullDate(fromCal.getTimeInMillis()));
                builder.append(" - ");
                builder.append(DateTimeFormats.formatFullDate(toCal.getTimeInMillis()));
            }
        } else {
            // With no full range, the title shows today, matching the default window in getItems.
            builder.append(DateTimeFormats.formatFullDate(System.currentTimeMillis()));
        }
        return builder.toString();
    }

    @Override
    protected final String getEmptyMessage() {
        return "no meetings found";
    }
}
