/*
 * Holds a name and a message as a plain JSON request object that does not extend the platform
 * response. Both fields take part in equals and hashCode, and toString writes them out as JSON.
 */
package org.valnomex.service.socialnetwork;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class SocialRequest {
    public String message;
    public String name;


    public String getName() {
        return (this.name);
    }

    public String getMessage() {
        return (this.message);
    }



    @Override
    public boolean equals(Object o) {
        boolean eq = false;
        if ((o != null)&&(o instanceof SocialRequest)) {
            SocialRequest rhs = ((SocialRequest) o);
            if (rhs == null) {
                eq = false;
            } else {
                boolean _name_lpe = (this.name!= null);
                boolean _name_rpe = (rhs.name!= null);
                // Null-safe field match: both null counts as equal, a single null fails, and
                // otherwise String.equals decides. The message is checked only after the name has
                // matched.
                if (((_name_lpe == false)&&(_name_rpe == false))||((_name_lpe == true)&&((_name_rpe == true)&&this.name.equals(rhs.name)))) {
                    boolean _message_lpe = (this.message!= null);
                    boolean _message_rpe = (rhs.message!= null);
                    if (((_message_lpe == false)&&(_message_rpe == false))||((_message_lpe == true)&&((_message_rpe == true)&&this.message.equals(rhs.message)))) {
                        eq = true;
                    }
                }
            }
        }
        return eq;
    }

    @Override
    public String toString() {
        String ret = "";
        try {
            ObjectMapper om = new ObjectMapper();
            // A new mapper is created on each call. On any exception the method returns an empty
            // string instead of throwing.
            ret = om.writeValueAsString(this);
        } catch (Exception e) {
        }
        return ret;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal requests give equal hash
        // codes.
        return Arrays.hashCode(new Object[] {
            this.name,
            this.message,
        });
    }

}
