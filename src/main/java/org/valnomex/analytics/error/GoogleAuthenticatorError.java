package org.valnomex.analytics.error;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;

/**
 * The Google account token could not be had; error is the authenticator's message.
 */
@JsonAutoDetect
public class GoogleAuthenticatorError extends AbstractEvent {
    public String error;

    /**
     * Keeps the message text only, not the exception that produced it.
     */
    public GoogleAuthenticatorError(String error) {
        this.error = error;
    }
}
