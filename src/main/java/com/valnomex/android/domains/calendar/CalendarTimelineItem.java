/*
 * Renders one CalendarTimeTriggeredEvent as a card. createView inflates the calendar_event layout
 * and fills in title, date, time range, location, up to two guest names, a creator line and the
 * calendar name, hiding any row whose data is missing. When given an earlier start, it shows the
 * old date or time struck through beside the new one. The CardStyle decides whether the date row
 * stays visible and whether card colours and icons replace the defaults. The other methods map the
 * event's BookingType to a tile colour and an icon, expose the start time, and dim events that
 * have already passed.
 */
package com.valnomex.android.domains.calendar;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valnomex.android.R;
import com.valnomex.android.account.GoogleAuthManager;
import com.valnomex.android.timeline.calendar.CalendarEventManager;
import com.valnomex.android.timeline.event.TimelineItemFactory;
import com.valnomex.android.timeline.ui.CalendarSelectionStore;
import com.valnomex.android.timeline.ui.CardRenderer;
import com.valnomex.android.timeline.ui.CardStyle;
import org.valnomex.service.timeline.CalendarInfo;
import com.valnomex.android.utils.DateTimeFormats;
import com.valnomex.android.utils.StringUtils;

import java.util.List;

import org.joda.time.LocalTime;
import org.joda.time.LocalDate;
import org.valnomex.service.timeline.BookingType;
import org.valnomex.service.timeline.CalendarContact;
import org.valnomex.service.timeline.CalendarTimeTriggeredEvent;

public final class CalendarTimelineItem implements CardRenderer {

    public CalendarTimelineItem(CalendarTimeTriggeredEvent event) {
        this.event = event;
    }

    /**
     * The wrapped event, read by every method; no code in this class reassigns it after
     * construction.
     */
    CalendarTimeTriggeredEvent event;

    @Override
    public final View createView(Activity activity, CardStyle style) {
        // Passes a null modifiedDate, so neither the date nor the time is ever struck through on
        // this path.
        return createView(activity, style, null);
    }

    /**
     * Gives "start-end" when a duration is known, the end being start plus duration in
     * milliseconds; for example, a 9:00 start with 5400000 ms formats as 9:00-10:30 through
     * DateTimeFormats.formatTime. With a null duration it returns only the start.
     */
    private static String formatTimeRange(Context context, long start, Long duration) {
        String startStr = DateTimeFormats.formatTime(context, start);
        if (duration != null) {
            long end = start + duration;
            String endStr = DateTimeFormats.formatTime(context, end);
            return startStr + "-" + endStr;
        } else {
            return startStr;
        }
    }

    /**
     * modifiedDate is an earlier start in epoch milliseconds, or null; when it is non-null and its
     * day or time differs from the event's, the old value is struck through and the new one goes
     * in the matching replacement view.
     */
    public final View createView(Activity activity, CardStyle cardStyle, Long modifiedDate) {

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.calendar_event, null);

        TextView titleView = (TextView) view.findViewById(R.id.calendar_event_title);
        TextView dateView = (TextView) view.findViewById(R.id.calendar_event_date);
        TextView replacementDateView = (TextView) view.findViewById(R.id.calendar_event_replacement_date);
        TextView timeView = (TextView) view.findViewById(R.id.calendar_event_time);
        TextView replacementTimeView = (TextView) view.findViewById(R.id.calendar_event_replacement_time);
        TextView locationView = (TextView) view.findViewById(R.id.calendar_event_location);
        TextView invitedByView = (TextView) view.findViewById(R.id.calendar_event_invited_by);
        TextView guestView = (TextView) view.findViewById(R.id.calendar_event_guests);
        View calendarLayoutView = view.findViewById(R.id.calendar_event_calendar_layout);
        TextView calendarView = (TextView) view.findViewById(R.id.calendar_event_calendar);

        // When StringUtils.anyEmpty reports the title empty, the localized untitled string is
        // shown instead.
        if (StringUtils.anyEmpty(event.getMeetingTitle())) {
            titleView.setText(activity.getString(R.string.calendar_event_untitled));
        } else {
            titleView.setText(event.getMeetingTitle());
        }

        // Only timed events reach this branch; an event with an all-day start or with no date
        // hides both the date and the time rows.
        if (event.getDate() != null && event.getAllDayStart() == null) {
            final String startDate = DateTimeFormats.formatDefaultDate(event.getDate());

            dateView.setText(startDate);
            timeView.setText(formatTimeRange(activity, event.getDate(), event.getDuration()));

            // Day and time are compared separately in the default time zone, so moving from Monday
            // 10:00 to Tuesday 10:00 strikes only the date, while moving to Monday 11:00 strikes
            // only the time.
            if (modifiedDate != null) {
                LocalDate originalDate = new LocalDate(modifiedDate);
                LocalDate currentDate = new LocalDate(event.getDate());
                if (!originalDate.equals(currentDate)) {
                    // original date
                    dateView.setPaintFlags(dateView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    dateView.setText(DateTimeFormats.formatDateOf(originalDate));
                    // The struck-through time below gets the same fixed colour, so both replaced
                    // values look alike.
                    dateView.setTextColor(-10461088);

                    // new date
                    replacementDateView.setVisibility(View.VISIBLE);
                    replacementDateView.setText(DateTimeFormats.formatDateOf(currentDate));
                }

                if (!new LocalTime(modifiedDate).equals(new LocalTime(event.getDate()))) {
                    timeView.setPaintFlags(timeView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // The old range reuses the current duration, so the two ranges differ only in
                    // where they start.
                    timeView.setText(formatTimeRange(activity, modifiedDate, event.getDuration()));
                    timeView.setTextColor(-10461088);

                    replacementTimeView.setVisibility(View.VISIBLE);
                    replacementTimeView.setText(formatTimeRange(activity, event.getDate(), event.getDuration()));
                }
            }
        } else {
            dateView.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);
        }

        // This runs after the branch above, so in TIMELINE style the date row stays hidden even if
        // it was filled in or struck through.
        if (cardStyle == CardStyle.TIMELINE) {
            // no date info on timeline
            dateView.setVisibility(View.GONE);
        }

        if (StringUtils.anyEmpty(event.getLocation())) {
            locationView.setVisibility(View.GONE);
        } else {
            locationView.setText(event.getLocation());
        }

        List<CalendarContact> contacts = event.getContacts();
        if (contacts == null || contacts.size() == 0) {
            guestView.setVisibility(View.GONE);
        } else {
            StringBuilder builder = new StringBuilder();
            // Names at most the first two contacts, then adds a count of the rest and stops; five
            // contacts give "A, B, and 3 others", and exactly two give "A, B" with no trailing
            // comma.
            for (int i = 0; i < contacts.size(); i++) {
                if (i < 2) {
                    final CalendarContact contact = contacts.get(i);
                    builder.append(CalendarEventHelper.formatContactName(contact));
                    if (i + 1 < contacts.size()) {
                        builder.append(", ");
                    }
                } else {
                    final int numOthers = contacts.size() - i;
                    builder.append(String.format("and %d others", numOthers));
                    break;
                }
            }
            guestView.setText(builder);
        }

        // Hidden by default. It is shown only for events whose readonly flag is present and false,
        // when the creator email differs from the signed-in account's name; with no account, the
        // email is compared against null, so the line is shown.
        invitedByView.setVisibility(View.GONE);
        if (event.getCreatorEmail() != null && event.getReadonly() != null && !event.getReadonly()) {
            Account currentUser = GoogleAuthManager.getInstance(activity).account;
            String currentUserEmail = currentUser != null ? currentUser.name : null;

            if (!event.getCreatorEmail().equals(currentUserEmail)) {
                invitedByView.setVisibility(View.VISIBLE);
                String creatorName = event.getCreatorName();
                if (creatorName == null) {
                    creatorName = event.getCreatorEmail();
                }
                invitedByView.setText(String.format("Created by: %s", creatorName));
            }
        }

        // Show the calendar name of the event when it is known.
        calendarLayoutView.setVisibility(View.GONE);
        // Looked up before the version branch because both paths use the same name.
        String calendarName = TimelineItemFactory.createCalendarItem(this.event).getCalendarName(activity);
        // On ICS or later any known name is shown; on earlier versions it is shown only when the
        // event has a calendar id and more than one calendar is stored.
        if (CalendarEventManager.IS_ICS_OR_LATER) {
            // Found a calendar name for the event, so display it.
            if (calendarName != null) {
                calendarView.setText(calendarName);
                calendarLayoutView.setVisibility(View.VISIBLE);
            }
        } else {
            // If we have multiple calendars set up and we know which calendar
            // this event belongs to, display the calendar name.
            List<? extends CalendarInfo> calendars = CalendarSelectionStore.getInstance().getCalendars(activity);
            if (event.getCalendarId() != null && calendars != null && calendars.size() > 1
                    && calendarName != null) {
                calendarView.setText(calendarName);
                calendarLayoutView.setVisibility(View.VISIBLE);
            }
        }

        // This runs last, so it also replaces the fixed colour given to a struck-through date or
        // time.
        if (cardStyle == CardStyle.CARD_BACKGROUND) {
            view.setBackgroundColor(activity.getResources().getColor(R.color.card_background));
            // use the card text color on the card background
            int cardTextColor = activity.getResources().getColor(R.color.card_text);
            titleView.setTextColor(cardTextColor);
            dateView.setTextColor(cardTextColor);
            timeView.setTextColor(cardTextColor);
            locationView.setTextColor(cardTextColor);
            guestView.setTextColor(cardTextColor);
            invitedByView.setTextColor(cardTextColor);
            calendarView.setTextColor(cardTextColor);

            // use the card icons as well
            dateView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.calendar_date,
                    0, 0, 0);
            timeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.calendar_time,
                    0, 0, 0);
            locationView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.calendar_location,
                    0, 0, 0);
            guestView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.calendar_guest,
                    0, 0, 0);
            invitedByView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.calendar_guest,
                    0, 0, 0);
            calendarView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.calendar_calendar,
                    0, 0, 0);
        }

        return view;
    }

    @Override
    public final int getPriority(Context context) {
        // Returns a resolved colour, not a rank: paired booking types share one domain tile
        // colour, and a null or unlisted type falls back to the calendar colour.
        BookingType type = this.event.getBookingType();
        int priority;
        if (type == null) {
            priority = R.color.domain_tile_calendar;
        } else {
            switch (type) {
                case FANDANGO:
                case MOVIE:
                    priority = R.color.domain_tile_movies;
                    break;
                case STUBHUB:
                case EVENT:
                    priority = R.color.domain_tile_events;
                    break;
                case YELP:
                case RESTAURANT:
                    priority = R.color.domain_tile_restaurants;
                    break;
                case BUSINESS:
                    priority = R.color.domain_tile_businesses;
                    break;
                default:
                    priority = R.color.domain_tile_calendar;
                    break;
            }
        }
        // Resolving through getColor gives callers a colour value rather than a resource id.
        return context.getResources().getColor(priority);
    }

    @Override
    public final int getIconResId() {
        // Uses the same grouping as getPriority, so each booking type's icon matches its tile
        // colour; a null or unlisted type gets the calendar icon. The result is a drawable id that
        // has not been resolved.
        BookingType type = this.event.getBookingType();
        int icon;
        if (type == null) {
            icon = R.drawable.icon_calendar;
        } else {
            switch (type) {
                case FANDANGO:
                case MOVIE:
                    icon = R.drawable.icon_movie;
                    break;
                case STUBHUB:
                case EVENT:
                    icon = R.drawable.icon_events;
                    break;
                case YELP:
                case RESTAURANT:
                    icon = R.drawable.icon_restaurants;
                    break;
                case BUSINESS:
                    icon = R.drawable.icon_business;
                    break;
                default:
                    icon = R.drawable.icon_calendar;
                    break;
            }
        }
        return icon;
    }

    @Override
    public final LocalTime getDate() {
        LocalTime localDate = null;
        if (event.getDate() != null && event.getAllDayStart() == null) {
            localDate = new LocalTime(event.getDate());
        }
        return localDate;
    }

    @Override
    public final float getBackgroundAlpha() {
        // Past events are drawn at half opacity, judged by comparing the start against LocalDate.now().
        boolean past = (event.getDate() != null) && (new LocalDate(event.getDate()).isBefore(LocalDate.now()));
        // Only the calendar day is compared, so an event from yesterday evening gets 0.5, while
        // one from earlier today stays at 1.0.
        float alpha = 1.0f;
        if (past) {
            alpha = 0.5f; // darken past items by 0.5
        }
        return alpha;
    }

    @Override
    public final boolean isCollapsible() {
        // Every calendar card is collapsible, whatever its booking type.
        return true;
    }
}
