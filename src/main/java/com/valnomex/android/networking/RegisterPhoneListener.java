/*
 * Registration listener that saves the new credentials and logs in before reporting success to the
 * caller's listener; errors pass straight through.
 */
package com.valnomex.android.networking;

final class RegisterPhoneListener implements RegistrationListener {

    final RegisterPhoneCallback callback;

    final DelegateServiceInterface service;

    RegisterPhoneListener(RegisterPhoneCallback callback, DelegateServiceInterface service) {
        this.callback = callback;
        this.service = service;
    }

    @Override
    public final void onRegistered(String userId, String phoneId) {
        DelegateClient.setCredentials(userId, phoneId);
        // Login is attempted only while the client is still bound to the service.
        if (callback.client.isReady()) {
            DelegateClient.state.login(service);
        }

        callback.listener.onRegistered(userId, phoneId);
    }

    @Override
    public final void onError(String errorMessage) {
        callback.listener.onError(errorMessage);
    }
}
