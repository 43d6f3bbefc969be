/*
 * Pairs CheckAlarmActivity with a CheckAlarmResponseHandler through the ActivityDomainHandler
 * constructor.
 */
package com.valnomex.android.domains.alarm;

import com.valnomex.android.domains.ActivityDomainHandler;

public final class CheckAlarmDomain extends ActivityDomainHandler {
    public CheckAlarmDomain() {
	super(CheckAlarmActivity.class, new CheckAlarmResponseHandler());
    }
}
