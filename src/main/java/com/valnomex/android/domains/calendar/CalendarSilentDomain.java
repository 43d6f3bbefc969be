package com.valnomex.android.domains.calendar;

import com.valnomex.android.domains.ActivityDomainHandler;

/**
 * Uses the same activity and handler type as CalendarDomain. Only the answer it is registered for
 * differs.
 */
public final class CalendarSilentDomain extends ActivityDomainHandler {

    public CalendarSilentDomain() {
        // Opens CalendarSearchActivity on the search answer and ignores server responses.
        super(CalendarSearchActivity.class, new CalendarNoOpResponseHandler((byte) 0));
    }

}
