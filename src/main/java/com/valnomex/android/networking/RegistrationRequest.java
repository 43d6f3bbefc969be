package com.valnomex.android.networking;

/**
 * Message object for code 3: the registration to send and the listener to tell.
 */
final class RegistrationRequest {
    public RegisterPhoneMessage message;
    public RegistrationListener listener;

    /**
     * The listener travels with the request, so each registration's answer reaches its own caller.
     */
    public RegistrationRequest(RegisterPhoneMessage message, RegistrationListener listener) {
        this.message = message;
        this.listener = listener;
    }
}
