/*
 * An exception type holding an authKey string and the googleResponse text, tied to
 * STATUS_NOK_GOOGLE_INTERNAL_ERROR_EXCEPTION. It has the same shape as the not-found and
 * quota-exceeded types: public string fields, plain getters, field-by-field equals and hashCode,
 * and a JSON toString. The three differ only in their class and their status constant.
 */
package org.valnomex.service.runtime.common.exceptions;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

@JsonAutoDetect
public class GoogleCalendarInternalErrorException
    extends ValnomexException
{
    
    public GoogleCalendarInternalErrorException() {
    }

    /**
     * The only constructor takes no arguments, so these fields start as null and are filled in
     * directly by whoever builds the exception.
     */
    public String authKey;
    public String googleResponse;
    

    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK_GOOGLE_INTERNAL_ERROR_EXCEPTION;
    }

    public String getAuthKey() {
        return authKey;
    }

    public String getGoogleResponse() {
        return googleResponse;
    }
    
    /**
     * Both authKey and googleResponse must match, with null equal only to null. Fields from
     * ValnomexException are not compared.
     */
    @Override
    public boolean equals(Object o) {
    	boolean result = false;
        if(o != null && o instanceof GoogleCalendarInternalErrorException)
        {
            GoogleCalendarInternalErrorException e = (GoogleCalendarInternalErrorException) o;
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
     * Because both fields are public and have getters, the JSON includes authKey as well as
     * googleResponse. A failure while writing leaves the result as the empty string.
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
     * Mirrors equals over the same two fields. For authKey "a" (hash 97) and a null
     * googleResponse, the result is 31 * (31 + 97) + 0 = 3968.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] { authKey, googleResponse });
    }
}
