/*
 * Handler whose only setup is the no-argument constructor, which fixes both arguments passed to
 * ActivityDomainHandler.
 */
package com.valnomex.android.domains.calendar;

import com.valnomex.android.domains.ActivityDomainHandler;

public final class ModifyEventDomain extends ActivityDomainHandler {

    public ModifyEventDomain() {
        // Opens CalendarEditEventActivity and ignores server responses.
        super(CalendarEditEventActivity.class, new ModifyEventNoOpResponseHandler((byte) 0));
    }

}
