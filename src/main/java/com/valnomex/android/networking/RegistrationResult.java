package com.valnomex.android.networking;

/**
 * Message object for code 4: the ids the platform gave the phone.
 */
final class RegistrationResult {
    public String userId;
    public String phoneId;
    public RegistrationListener listener;

    /**
     * Both ids are non-null: RegistrationResponseListener sends code 4 only when the reply has
     * both.
     */
    public RegistrationResult(String userId, String phoneId, RegistrationListener listener) {
        this.userId = userId;
        this.phoneId = phoneId;
        this.listener = listener;
    }
}
