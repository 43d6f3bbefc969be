/*
 * Domain action handler whose handleAction does nothing with the context or the response.
 */
package com.valnomex.android.domains.reminder;

import android.content.Context;

import com.valnomex.android.domains.DomainActionHandler;

import org.valnomex.service.runtime.common.ValnomexResponse;

public final class ReminderResponseHandler extends DomainActionHandler {
    @Override
    public final void handleAction(final Context context, final ValnomexResponse response) {

    }
}
