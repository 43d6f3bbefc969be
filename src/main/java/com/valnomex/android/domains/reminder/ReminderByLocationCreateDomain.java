/*
 * Binds the location reminder domain to ReminderByLocationCreateActivity, with a response handler
 * that ignores responses.
 */
package com.valnomex.android.domains.reminder;

import com.valnomex.android.domains.ActivityDomainHandler;

public final class ReminderByLocationCreateDomain extends ActivityDomainHandler {
    public ReminderByLocationCreateDomain() {
        super(ReminderByLocationCreateActivity.class, new NoOpLocationResponseHandler());
    }
}
