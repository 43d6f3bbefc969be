package com.valnomex.android.domains.reminder;

import com.valnomex.android.domains.ActivityDomainHandler;

/**
 * Binds the reminder creation domain to ReminderCreateActivity, with a response handler that
 * ignores responses.
 */
public final class ReminderCreateDomain extends ActivityDomainHandler {
    public ReminderCreateDomain() {
        super(ReminderCreateActivity.class, new NoOpCreateResponseHandler());
    }
}
