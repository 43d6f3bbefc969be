/*
 * Receiving side of ValnomexDebuggerCallback. A subclass implements the four report methods, and
 * onTransact unpacks each incoming Parcel and calls the matching method. asInterface gives callers
 * either the local object or a ValnomexDebuggerProxy.
 */
package com.valnomex.android.debug;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ValnomexDebuggerStub extends Binder implements ValnomexDebuggerCallback {
    public static ValnomexDebuggerCallback asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        // This lookup finds the object when the binder lives in this process and was attached
        // under the same descriptor, and marshalling is then skipped. Otherwise the binder is
        // wrapped in a proxy.
        IInterface iin = obj.queryLocalInterface("com.valnomex.android.debug.IValnomexDebuggerService");
        if (iin == null || !(iin instanceof ValnomexDebuggerCallback)) {
            return new ValnomexDebuggerProxy(obj);
        }
        return (ValnomexDebuggerCallback) iin;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // Rejects a Parcel whose interface token differs from the descriptor. The strings
                // are read in the order the proxy wrote them.
                data.enforceInterface("com.valnomex.android.debug.IValnomexDebuggerService");
                reportState(data.readString(), data.readString());
                return true;
            case 2:
                data.enforceInterface("com.valnomex.android.debug.IValnomexDebuggerService");
                reportRequest(data.readString());
                return true;
            case 3:
                data.enforceInterface("com.valnomex.android.debug.IValnomexDebuggerService");
                reportResponse(data.readString(), data.readString());
                return true;
            case 4:
                data.enforceInterface("com.valnomex.android.debug.IValnomexDebuggerService");
                reportError(data.readString());
                return true;
            case 1598968902:
                // For this code, the interface descriptor is written into the reply.
                reply.writeString("com.valnomex.android.debug.IValnomexDebuggerService");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    public ValnomexDebuggerStub() {
        // Registers the descriptor so that queryLocalInterface in asInterface can find this
        // object.
        attachInterface(this, "com.valnomex.android.debug.IValnomexDebuggerService");
    }
}
