/*
 * Carries a list of contacts and a message on top of the platform response base type, and renders
 * itself as JSON through toString. equals compares the contact list first and then the message.
 * hashCode mixes the same two fields, so the two methods stay consistent with each other.
 */
package org.valnomex.service.socialnetwork;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class FacebookResponse
    extends PlatformResponse
{
    /**
     * Compared with List.equals, so two responses match only when both lists hold equal contacts
     * in the same order. A null list matches only another null list.
     */
    public List<FacebookContact> contact;
    public String message;


    public List<FacebookContact> getContact() {
        return (this.contact);
    }

    public String getMessage() {
        return (this.message);
    }



    @Override
    public boolean equals(Object o) {
        boolean eq = false;
        if ((o != null)&&(o instanceof FacebookResponse)) {
            FacebookResponse rhs = ((FacebookResponse) o);
            if (rhs == null) {
                eq = false;
            } else {
                boolean _contact_lpe = (this.contact!= null);
                boolean _contact_rpe = (rhs.contact!= null);
                // The message is examined only after the contact lists have matched. A list
                // mismatch leaves eq false without looking further.
                if (((_contact_lpe == false)&&(_contact_rpe == false))||((_contact_lpe == true)&&((_contact_rpe == true)&&this.contact.equals(rhs.contact)))) {
                    boolean _message_lpe = (this.message!= null);
                    boolean _message_rpe = (rhs.message!= null);
                    // The inherited action is not compared here, nor hashed below.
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
            // If writing JSON fails, the caught exception leaves ret as the empty string.
            ret = om.writeValueAsString(this);
        } catch (Exception e) {
        }
        return ret;
    }

    @Override
    public int hashCode() {
        // A null list or message is allowed here, because Arrays.hashCode counts a null element as
        // zero.
        return Arrays.hashCode(new Object[] {
            this.contact,
            this.message,
        });
    }

}
