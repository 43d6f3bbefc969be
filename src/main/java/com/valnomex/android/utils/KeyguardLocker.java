/*
 * Wraps a KeyguardLock from the system keyguard service and exposes it as a public field, so
 * callers can disable or re-enable the lock screen.
 */
package com.valnomex.android.utils;

import android.app.KeyguardManager;
import android.content.Context;

public final class KeyguardLocker {
    public KeyguardManager.KeyguardLock lock;

    public KeyguardLocker(Context context) {
        final KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // The string passed is the lock's tag.
        this.lock = keyguardManager.newKeyguardLock("keyguard");
    }

}
