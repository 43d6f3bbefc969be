/*
 * Binder interface with four report calls. ValnomexDebuggerProxy packs these calls into Parcels,
 * and ValnomexDebuggerStub unpacks them and dispatches them.
 */
package com.valnomex.android.debug;

import android.os.IInterface;
import android.os.RemoteException;

public interface ValnomexDebuggerCallback extends IInterface {
    void reportRequest(String str) throws RemoteException;

    void reportState(String str, String str2) throws RemoteException;

    void reportError(String str) throws RemoteException;

    void reportResponse(String str, String str2) throws RemoteException;
}
