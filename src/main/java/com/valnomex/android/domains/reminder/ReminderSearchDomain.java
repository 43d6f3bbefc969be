/*
 * Binds the reminder search domain to ReminderSearchActivity, with a response handler that ignores
 * responses.
 */
package com.valnomex.android.domains.reminder;

import com.valnomex.android.domains.ActivityDomainHandler;

public final class ReminderSearchDomain extends ActivityDomainHandler {
    public ReminderSearchDomain() {
        super(ReminderSearchActivity.class, new NoOpSearchResponseHandler());
    }
}
