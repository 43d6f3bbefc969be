/*
 * Pairs CancelAlarmActivity, the activity also used for a single cancel, with a
 * CancelAllAlarmsResponseHandler.
 */
package com.valnomex.android.domains.alarm;

import com.valnomex.android.domains.ActivityDomainHandler;

public final class CancelAllAlarmsDomain extends ActivityDomainHandler {
    public CancelAllAlarmsDomain() {
        super(CancelAlarmActivity.class, new CancelAllAlarmsResponseHandler());
    }
}
