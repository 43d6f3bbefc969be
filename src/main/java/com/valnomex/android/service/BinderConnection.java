package com.valnomex.android.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class BinderConnection implements ServiceConnection {
    final ServiceConnector owner;

    BinderConnection(ServiceConnector owner) {
        this.owner = owner;
    }


    @Override
    public final void onServiceConnected(ComponentName className, IBinder iBinder) {
        // Keep a reference to the service...
        owner.service = owner.convertBinder(iBinder);

        // We expect this function to provide something concrete...
        if (owner.service == null) {
            throw new NullPointerException("convertBinder() returned null");
        }

        // Run all pending callbacks...
        while (!owner.pendingCallbacks.isEmpty()) {
            ((BoundCallback) owner.pendingCallbacks.poll()).onBound(owner.service);
        }

        // If unbindRequested has become true, unbind now...
        if (owner.unbindRequested) {
            owner.unbind();
            owner.unbindRequested = false;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName className) {
        // If we're notifying that the service disconnected it means we're already unbound. Just mark it as such.
        owner.service = null;
    }
}
