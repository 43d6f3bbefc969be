package com.valnomex.android.domains.calendar;

import com.valnomex.android.domains.ActivityDomainHandler;

/**
 * One of two routes to CalendarSearchActivity. CalendarSilentDomain uses the same activity and
 * handler type.
 */
public final class CalendarDomain extends ActivityDomainHandler {

    public CalendarDomain() {
        // Opens CalendarSearchActivity on the availability answer and ignores server responses.
        super(CalendarSearchActivity.class, new CalendarNoOpResponseHandler((byte) 0));
    }

}
