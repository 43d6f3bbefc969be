/*
 * Analytics event carrying one string, preRegistrationUserId, on top of what AbstractEvent
 * provides.
 */
package org.valnomex.analytics;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class UserRegistered extends AbstractEvent {
    public String preRegistrationUserId;

    public UserRegistered(){

    }

    /**
     * The argument, named userId, is stored as preRegistrationUserId, and no other field is set.
     */
    public UserRegistered(String userId) {
        this.preRegistrationUserId = userId;
    }

    public String getPreRegistrationUserId() {
        return this.preRegistrationUserId;
    }

    public void setPreRegistrationUserId(String preRegistrationUserId) {
        this.preRegistrationUserId = preRegistrationUserId;
    }
}
