/*
 * Action handler that answers a response by starting CalendarEditEventActivity through the
 * inherited startDomainActivity, passing along both the context and the response.
 */
package com.valnomex.android.domains.calendar;

import android.content.Context;

import org.valnomex.service.runtime.common.ValnomexResponse;

import com.valnomex.android.domains.DomainActionHandler;

public final class RemoveEventResponder extends DomainActionHandler {
    @Override
    public final void handleAction(Context context, ValnomexResponse resp) {
        startDomainActivity(CalendarEditEventActivity.class, context, resp);
    }
}
