package com.valnomex.android.domains.alarm;

import com.valnomex.android.domains.ActivityDomainHandler;

/**
 * A second route to CancelAlarmActivity, with its own handler.
 */
public final class CancelAlarmDomainSecondary extends ActivityDomainHandler {
    public CancelAlarmDomainSecondary() {
        super(CancelAlarmActivity.class, new CancelAlarmResponseHandlerSecondary());
    }
}
