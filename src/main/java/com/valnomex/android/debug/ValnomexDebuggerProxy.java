/*
 * Caller side of ValnomexDebuggerCallback. Each call writes the interface descriptor and its
 * string arguments into a freshly obtained Parcel. It then sends the Parcel to the remote binder
 * under a fixed code: 1 for state, 2 for request, 3 for response and 4 for error. These codes must
 * match ValnomexDebuggerStub.onTransact.
 */
package com.valnomex.android.debug;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class ValnomexDebuggerProxy implements ValnomexDebuggerCallback {
    private IBinder remote;

    ValnomexDebuggerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void reportState(String state, String value) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.valnomex.android.debug.IValnomexDebuggerService");
            data.writeString(state);
            data.writeString(value);
            // No reply Parcel is passed, so nothing comes back. The strings are written in the
            // same order the stub reads them.
            this.remote.transact(1, data, null, 1);
        } finally {
            // Recycled in finally, so the pooled Parcel is returned even when transact throws
            // RemoteException.
            data.recycle();
        }
    }

    @Override
    public final void reportRequest(String query) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.valnomex.android.debug.IValnomexDebuggerService");
            data.writeString(query);
            this.remote.transact(2, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void reportResponse(String status, String action) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.valnomex.android.debug.IValnomexDebuggerService");
            data.writeString(status);
            data.writeString(action);
            this.remote.transact(3, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void reportError(String error) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.valnomex.android.debug.IValnomexDebuggerService");
            data.writeString(error);
            this.remote.transact(4, data, null, 1);
        } finally {
            data.recycle();
        }
    }
}
