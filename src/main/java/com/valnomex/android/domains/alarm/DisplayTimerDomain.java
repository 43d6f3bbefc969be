/*
 * Reuses EditTimerDomain unchanged: same timer activity, same response handler.
 */
package com.valnomex.android.domains.alarm;

public final class DisplayTimerDomain extends EditTimerDomain {
}
