/*
 * An exception type holding an authKey string and the googleResponse text, tied to
 * STATUS_NOK_GOOGLE_CALENDAR_NOT_FOUND_EXCEPTION. Callers fill the two public fields after using
 * the empty constructor. equals and hashCode then work field by field, and toString renders the
 * object as JSON.
 */
package org.valnomex.service.runtime.common.exceptions;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

@JsonAutoDetect
public class GoogleCalendarNotFoundException
    extends ValnomexException
{
    
    public GoogleCalendarNotFoundException() {

    }

    public String authKey;
    public String googleResponse;
    

    @Override
    public StatusCode getStatusCode() {

        return StatusCode.STATUS_NOK_GOOGLE_CALENDAR_NOT_FOUND_EXCEPTION;
    }

    public String getAuthKey() {
        return authKey;
    }

    public String getGoogleResponse() {
        return googleResponse;
    }

    /**
     * Both fields must be equal, with null equal only to null, so two fresh instances are equal.
     * The comparison ignores superclass state such as the message.
     */
    @Override
    public boolean equals(Object o) {

    	boolean result = false;
        if(o != null && o instanceof GoogleCalendarNotFoundException)
        {

            GoogleCalendarNotFoundException e = (GoogleCalendarNotFoundException) o;
            if(e != null) {

                boolean authKey = this.authKey != null;
                boolean eauthKey = e.authKey != null;
                if((!authKey && !eauthKey) || (authKey && eauthKey && this.authKey.equals(e.authKey))) {

                    boolean googleResponse = this.googleResponse != null;
                    boolean egoogleResponse = e.googleResponse != null;
                    if((!googleResponse && !egoogleResponse) || (googleResponse && egoogleResponse && this.googleResponse.equals(e.googleResponse))) {

                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * If the lenient mapper throws while writing, the exception is dropped and the empty string is
     * returned.
     */
    @Override
    public String toString() {
        String json = "";
        
        try { json = JsonMappers.LENIENT.getObjectMapper().writeValueAsString(this);

        } catch (Exception e) {

            // gulp
        }

        return json;
    }

    /**
     * Hashes the same fields that equals compares. With authKey null and googleResponse "b" (hash
     * 98), the result is 31 * (31 + 0) + 98 = 1059.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] { authKey, googleResponse });

    }
}
