package com.valnomex.android.networking;

/**
 * Message object for code 5: why the registration failed (null when there was no connection).
 */
final class RegistrationFailure {
    /**
     * The platform's error text, or null when the reply had no data or no error entry.
     */
    public String error;
    public RegistrationListener listener;

    public RegistrationFailure(String error, RegistrationListener listener) {
        this.error = error;
        this.listener = listener;
    }
}
