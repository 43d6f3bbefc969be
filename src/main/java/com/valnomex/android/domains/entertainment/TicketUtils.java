package com.valnomex.android.domains.entertainment;

import org.d.a.aa;
import org.d.a.w;
import org.d.a.e.a_2;
import org.valnomex.service.entertain.EntertainmentTicket;
import org.valnomex.service.runtime.common.GpsData;

/**
 * Helpers that turn a ticket's text fields into a location and a timestamp, returning null instead
 * of throwing.
 */
public final class TicketUtils {
    /**
     * Returns null for a null ticket or when either coordinate is missing or not a number.
     */
    public static GpsData getTicketLocation(EntertainmentTicket ticket) {
        GpsData location = null;
        if (ticket != null) {
            try {
                location = new GpsData(Double.parseDouble(ticket.getLocationLat()),
                        Double.parseDouble(ticket.getLocationLong()), -1.0);
            } catch (Exception ignored) {
            }
        }
        return location;
    }

    /**
     * Returns null when the ticket or its date is missing or cannot be parsed. A time that cannot
     * be parsed is dropped, and only the date is used.
     */
    public static Long getTicketTimestamp(EntertainmentTicket ticket) {
        Long eventTimestamp = null;
        if (ticket != null) {
            aa time = parseTime(ticket.getEventTime());
            w date = parseDate(ticket.getEventDate());
            try {
                if (date != null) {
                    eventTimestamp = (time != null ? date.a(time) : date.e()).s_();
                }
            } catch (Exception ignored) {
            }
        }
        return eventTimestamp;
    }

    /**
     * Expects text such as "7:30 PM". Returns null on null or unparseable input.
     */
    static aa parseTime(String time) {
        aa timeObj = null;
        if (time != null) {
            try {
                timeObj = a_2.a("h:mm a").c(time).e();
            } catch (Exception ignored) {
            }
        }
        return timeObj;
    }

    /**
     * Expects text such as "Fri, Mar 07, 2014". Returns null on null or unparseable input.
     */
    static w parseDate(String date) {
        w dateObj = null;
        if (date != null) {
            try {
                dateObj = a_2.a("E, MMM dd, YYYY").b(date);
            } catch (Exception ignored) {
            }
        }
        return dateObj;
    }
}
