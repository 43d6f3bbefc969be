/*
 * Turns the text fields of an entertainment ticket into typed values: a GPS point from latitude
 * and longitude strings, and a millisecond timestamp from date and time strings. Every method
 * returns null instead of throwing when the ticket is null or a field is missing or unparsable, so
 * callers must handle null.
 */
package com.valnomex.android.domains.entertainment;

import java.util.Locale;

import org.joda.time.LocalTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.valnomex.service.entertain.EntertainmentTicket;
import org.valnomex.service.runtime.common.GpsData;

public final class TicketUtils {
    public static GpsData getTicketLocation(EntertainmentTicket ticket) {
        GpsData location = null;
        if (ticket != null) {
            try {
                // The third GpsData argument is fixed at -1.0 for every ticket. A null or
                // non-numeric coordinate string throws inside the try and leaves location null.
                location = new GpsData(Double.parseDouble(ticket.getLocationLat()),
                        Double.parseDouble(ticket.getLocationLong()), -1.0);
            } catch (Exception ignored) {
            }
        }
        return location;
    }

    public static Long getTicketTimestamp(EntertainmentTicket ticket) {
        Long eventTimestamp = null;
        if (ticket != null) {
            LocalTime time = parseTime(ticket.getEventTime());
            LocalDate date = parseDate(ticket.getEventDate());
            try {
                if (date != null) {
                    // A missing or unparsable time does not discard the date. The timestamp then
                    // falls back to the start of that day, and both paths convert using the
                    // default time zone.
                    eventTimestamp = (time != null ? date.toDateTime(time) : date.toDateTimeAtStartOfDay()).getMillis();
                }
            } catch (Exception ignored) {
            }
        }
        return eventTimestamp;
    }

    static LocalTime parseTime(String time) {
        LocalTime timeObj = null;
        if (time != null) {
            try {
                // Parses 12-hour English text with an AM/PM marker, so "7:30 PM" becomes 19:30.
                // The date part of the parsed value is dropped.
                timeObj = DateTimeFormat.forPattern("h:mm a").withLocale(Locale.ENGLISH).parseLocalDateTime(time).toLocalTime();
            } catch (Exception ignored) {
            }
        }
        return timeObj;
    }

    static LocalDate parseDate(String date) {
        LocalDate dateObj = null;
        if (date != null) {
            try {
                // Expects an English weekday, abbreviated month, day and year laid out as in the
                // pattern. Any other layout yields null.
                dateObj = DateTimeFormat.forPattern("E, MMM dd, YYYY").withLocale(Locale.ENGLISH).parseLocalDate(date);
            } catch (Exception ignored) {
            }
        }
        return dateObj;
    }
}
