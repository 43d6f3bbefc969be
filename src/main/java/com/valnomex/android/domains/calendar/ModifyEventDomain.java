package com.valnomex.android.domains.calendar;

import com.valnomex.android.domains.ActivityDomainHandler;

public final class ModifyEventDomain extends ActivityDomainHandler {

    public ModifyEventDomain() {
        // Opens CalendarModifyEventActivity and ignores server responses.
        super(CalendarModifyEventActivity.class, new ModifyEventNoOpResponseHandler((byte) 0));
    }

}
