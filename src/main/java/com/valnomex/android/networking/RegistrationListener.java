package com.valnomex.android.networking;

/**
 * Told on the main thread how a phone registration ended.
 */
public interface RegistrationListener {

    void onRegistered(String userId, String phoneId);

    /**
     * errorMessage may be null, when there was no connection or no error text.
     */
    void onError(String errorMessage);
}
