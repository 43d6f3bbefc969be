package com.valnomex.android.domains.reminder;

import android.content.Context;

import com.valnomex.android.domains.DomainHandler2;

import org.valnomex.service.runtime.common.ValnomexResponse;

/**
 * Handles reminder actions by doing nothing.
 */
public final class ReminderResponseHandler extends DomainHandler2 {
    @Override
    public final void handleAction(final Context context, final ValnomexResponse response) {

    }
}
