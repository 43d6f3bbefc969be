/*
 * Carries a name and a message as a response that extends the platform response, and serializes to
 * JSON on toString. equals requires both fields to match, treating a null on both sides as a
 * match, and hashCode combines the same pair.
 */
package org.valnomex.service.socialnetwork;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class SocialResponse
    extends PlatformResponse
{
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
        if ((o != null)&&(o instanceof SocialResponse)) {
            SocialResponse rhs = ((SocialResponse) o);
            if (rhs == null) {
                eq = false;
            } else {
                boolean _name_lpe = (this.name!= null);
                boolean _name_rpe = (rhs.name!= null);
                // A name of null on one side and non-null on the other fails here. For example,
                // null against "Ann" gives false without checking the message.
                if (((_name_lpe == false)&&(_name_rpe == false))||((_name_lpe == true)&&((_name_rpe == true)&&this.name.equals(rhs.name)))) {
                    boolean _message_lpe = (this.message!= null);
                    boolean _message_rpe = (rhs.message!= null);
                    // Action from the parent is neither compared nor hashed.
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
            // Serialization uses a new mapper each time. Any exception is caught and the empty
            // string is returned instead.
            ret = om.writeValueAsString(this);
        } catch (Exception e) {
        }
        return ret;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines name and then message. The order matters for the value but not
        // for consistency with equals.
        return Arrays.hashCode(new Object[] {
            this.name,
            this.message,
        });
    }

}
