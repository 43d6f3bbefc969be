/*
 * Jackson wrapper that lets JsonCalendarStore write and read the selected calendars as a single
 * JSON object under one preference key.
 */
package com.valnomex.android.timeline.ui;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.valnomex.service.timeline.CalendarInfo;

@JsonAutoDetect
class CalendarsList {

    @JsonProperty
    private List<CalendarInfo> calendars;

    /**
     * Jackson needs this no-argument constructor to create the object before it fills the
     * annotated field.
     */
    public CalendarsList() {
    }

    /**
     * Copies the list, so later changes to the caller's list do not reach the stored one.
     */
    public CalendarsList(final List<? extends CalendarInfo> calendars2) {
        calendars = new ArrayList<CalendarInfo>(calendars2);
    }

    public List<CalendarInfo> getCalendars() {
        return calendars;
    }
}
