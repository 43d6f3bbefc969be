/*
 * Carries the ids and the response listener for a login through the service's handler messages
 * under code 6.
 */
package com.valnomex.android.networking;

final class CredentialsRequest {
    public String userId;
    public String phoneId;
    public ResponseListener listener;

    public CredentialsRequest(String userId, String phoneId, ResponseListener listener) {
        this.userId = userId;
        this.phoneId = phoneId;
        this.listener = listener;
    }
}
