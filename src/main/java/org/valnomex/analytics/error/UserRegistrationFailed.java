package org.valnomex.analytics.error;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;

/**
 * Registering the phone with the platform failed; error is the registration listener's message.
 */
@JsonAutoDetect
public class UserRegistrationFailed extends AbstractEvent {
    public String error;

    /**
     * Keeps only the listener's message, not a status code or exception.
     */
    public UserRegistrationFailed(String error) {
        this.error = error;
    }
}
