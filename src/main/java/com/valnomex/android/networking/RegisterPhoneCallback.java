/*
 * Once the service is bound, starts phone registration on it. The caller's listener is wrapped in
 * a RegisterPhoneListener, which stores the returned ids and logs in before passing them on.
 */
package com.valnomex.android.networking;

import com.valnomex.android.service.BoundCallback;

final class RegisterPhoneCallback implements BoundCallback {

    final RegisterPhoneMessage message;
    final RegistrationListener listener;
    final DelegateClient client;

    RegisterPhoneCallback(DelegateClient client, RegisterPhoneMessage message, RegistrationListener listener) {
        this.client = client;
        this.message = message;
        this.listener = listener;
    }

    @Override
    public final void onBound(Object value) {
        DelegateServiceInterface service = (DelegateServiceInterface) value;
        // The bound service is passed along so the login after registration reuses it.
        service.registerPhone(message, new RegisterPhoneListener(this, service));
    }
}
