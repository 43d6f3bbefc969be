/*
 * Reuses AlarmByTimeDomain unchanged, so recurring alarms go through the same time checks.
 */
package com.valnomex.android.domains.alarm;

public final class RecurringAlarmDomain extends AlarmByTimeDomain {
}
