/*
 * Runs the service's callbacks on its own looper. It delivers registration outcomes to their
 * listeners, records the login's response listener, passes responses and invalid-response notices
 * to that listener, and stops the service. Codes 4, 5, 6 and 11 are the ones ServiceMessageHandler
 * sends to callbackHandler.
 */
package com.valnomex.android.networking;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ServiceHandler extends Handler {
    final DelegateConnectionService service;

    public ServiceHandler(DelegateConnectionService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 4: {
                RegistrationResult success = (RegistrationResult) msg.obj;
                success.listener.onRegistered(success.userId, success.phoneId);
                break;
            }
            case 5: {
                RegistrationFailure error = (RegistrationFailure) msg.obj;
                error.listener.onError(error.error);
                break;
            }
            case 6: {
                CredentialsRequest u = (CredentialsRequest) msg.obj;
                // Later responses in cases 10 and 11 go to whichever listener the most recent
                // login installed.
                service.responseListener = u.listener;
                break;
            }
            case 10: {
                CloudResponse response = (CloudResponse) msg.obj;
                service.responseListener.onResponse(response.origin, response.payload, response.requestInfo);
                break;
            }
            case 11: {
                service.responseListener.onInvalidResponse();
                break;
            }
            case 12: {
                // Code 12 stops the service itself; ServiceMessageHandler's own case 12
                // disconnects the cloud connection and quits the worker thread.
                service.stopSelf();
                break;
            }
            default:
                break;
        }
    }
}
