/*
 * Bound-service callback that logs in with the stored credentials once the service connection is
 * available.
 */
package com.valnomex.android.networking;

import com.valnomex.android.service.BoundCallback;

final class ConnectCallback implements BoundCallback {

    final DelegateClient client;

    ConnectCallback(DelegateClient client) {
        this.client = client;
    }

    @Override
    public final void onBound(Object value) {
        DelegateServiceInterface service = (DelegateServiceInterface) value;
        // Without credentials nothing happens here; login then follows phone registration in
        // RegisterPhoneListener.
        if (DelegateClient.hasCredentials()) {
            DelegateClient.state.login(service);
        }
    }
}
