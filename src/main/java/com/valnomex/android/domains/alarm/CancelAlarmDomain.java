/*
 * Pairs CancelAlarmActivity with a CancelAlarmResponseHandler through the ActivityDomainHandler
 * constructor.
 */
package com.valnomex.android.domains.alarm;

import com.valnomex.android.domains.ActivityDomainHandler;

public final class CancelAlarmDomain extends ActivityDomainHandler {
    public CancelAlarmDomain() {
	super(CancelAlarmActivity.class, new CancelAlarmResponseHandler());
    }

}
