/*
 * Runnable submitted by BackgroundBoundCallback; when the executor runs it, it passes the stored
 * debugger interface to the callback that BackgroundBoundCallback wraps.
 */
package com.valnomex.android.debug;

final class BoundCallbackTask implements Runnable {
    final BackgroundBoundCallback owner;
    final ValnomexDebuggerCallback response;

    BoundCallbackTask(BackgroundBoundCallback responseCallback, ValnomexDebuggerCallback valnomexDebuggerCallback) {
        this.owner = responseCallback;
        this.response = valnomexDebuggerCallback;
    }

    @Override
    public final void run() {
        this.owner.callback.onBound(this.response);
    }
}
