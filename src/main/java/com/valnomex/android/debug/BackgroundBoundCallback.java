/*
 * Wraps another bound callback so that, once the connection hands over its interface, the wrapped
 * callback's onBound runs on the shared background executor rather than on the thread that
 * delivered the binding.
 */
package com.valnomex.android.debug;

import com.valnomex.android.service.BoundCallback;
import com.valnomex.android.utils.BackgroundExecutor;

final class BackgroundBoundCallback implements BoundCallback {
    final DebugClient owner;
    final BoundCallback callback;

    BackgroundBoundCallback(DebugClient debugClient, BoundCallback boundCallback) {
        this.owner = debugClient;
        this.callback = boundCallback;
    }

    // Hands the bound interface to the wrapped callback on a background thread.
    @Override
    public final void onBound(Object target) {
        // The target is the interface built by DebugClient.convertBinder, so this cast holds for
        // bindings made through DebugClient.
        ValnomexDebuggerCallback response = (ValnomexDebuggerCallback) target;
        BackgroundExecutor.getExecutor().submit(new BoundCallbackTask(this, response));
    }
}
