/*
 * Pairs MoveAlarmActivity with a MoveAlarmResponseHandler through the ActivityDomainHandler
 * constructor.
 */
package com.valnomex.android.domains.alarm;

import com.valnomex.android.domains.ActivityDomainHandler;

public final class MoveAlarmDomain extends ActivityDomainHandler {
    public MoveAlarmDomain() {
	super(MoveAlarmActivity.class, new MoveAlarmResponseHandler());
    }
}
