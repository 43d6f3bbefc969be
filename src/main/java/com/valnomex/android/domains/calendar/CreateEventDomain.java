/*
 * Passes CalendarCreateEventActivity and a response handler whose onResponse does nothing to the
 * ActivityDomainHandler base.
 */
package com.valnomex.android.domains.calendar;

import com.valnomex.android.domains.ActivityDomainHandler;

public final class CreateEventDomain extends ActivityDomainHandler {

    public CreateEventDomain() {
        super(CalendarCreateEventActivity.class, new CreateEventNoOpResponseHandler((byte) 0));
    }

}
