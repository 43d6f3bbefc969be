package com.valnomex.android.networking;

/**
 * What the platform needs to register a phone: the Google tokens of the signed-in account.
 */
public final class RegisterPhoneMessage {
    public final String accessToken;
    public final String idToken;
    public final String extras;

    /**
     * The tokens are held as given; they are read when the registration goes out as code 3.
     */
    public RegisterPhoneMessage(String accessToken, String idToken, String extras) {
        this.accessToken = accessToken;
        this.idToken = idToken;
        this.extras = extras;
    }
}
