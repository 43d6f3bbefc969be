/*
 * Binder handed to clients of the connection service; it turns each interface call into a message
 * on the service's workerHandler, so the work runs on that handler's thread instead of the
 * caller's. The message codes 3, 6, 7, 8 and 9 match the cases ServiceMessageHandler handles for
 * registration, login and the three request kinds.
 */
package com.valnomex.android.networking;

import android.os.Binder;

import org.valnomex.service.runtime.common.ValnomexNlpRequest;
import org.valnomex.service.runtime.common.ValnomexRequest;

final class DelegateServiceStub extends Binder implements DelegateServiceInterface {

    final DelegateConnectionService service;

    private DelegateServiceStub(DelegateConnectionService service) {
        this.service = service;
    }

    DelegateServiceStub(DelegateConnectionService service, byte unused) {
        this(service);
    }

    @Override
    public final void registerPhone(RegisterPhoneMessage message, RegistrationListener listener) {
        RegistrationRequest registration = new RegistrationRequest(message, listener);
        // The listener travels inside the RegistrationRequest so the worker can answer it after
        // the cloud call.
        service.workerHandler.obtainMessage(3, registration).sendToTarget();
    }

    @Override
    public final void login(String userId, String phoneId, ResponseListener listener) {
        CredentialsRequest u1 = new CredentialsRequest(userId, phoneId, listener);
        // Code 6 is also the code ServiceHandler uses to install the listener as
        // service.responseListener.
        service.workerHandler.obtainMessage(6, u1).sendToTarget();
    }

    @Override
    public final void sendRequest(ValnomexRequest request) {
        service.workerHandler.obtainMessage(7, request).sendToTarget();
    }

    @Override
    public final void sendNlpRequest(ValnomexNlpRequest request) {
        service.workerHandler.obtainMessage(8, request).sendToTarget();
    }

    @Override
    public final void sendInterlinkRequest(InterlinkRequest request) {
        service.workerHandler.obtainMessage(9, request).sendToTarget();
    }
}
