/*
 * An exception type holding an authKey string and the googleResponse text, tied to
 * STATUS_NOK_GOOGLE_QUOTA_EXCEEDED_EXCEPTION. Only the class and the status constant separate it
 * from the internal-error and not-found types, so equals compares just these two fields. An
 * instance of one of those other types is never equal to an instance of this one.
 */
package org.valnomex.service.runtime.common.exceptions;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

@JsonAutoDetect
public class GoogleCalendarQuotaExceededException
    extends ValnomexException
{
    
    public GoogleCalendarQuotaExceededException() {
    }

    public String authKey;
    public String googleResponse;
    

    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK_GOOGLE_QUOTA_EXCEEDED_EXCEPTION;
    }

    public String getAuthKey() {
        return authKey;
    }

    public String getGoogleResponse() {
        return googleResponse;
    }
    
    /**
     * The instanceof test rejects the other exception types even when their fields are identical.
     * Within this type, a null field matches only a null field.
     */
    @Override
    public boolean equals(Object o) {
    	boolean result = false;
        if(o != null && o instanceof GoogleCalendarQuotaExceededException)
        {
            GoogleCalendarQuotaExceededException e = (GoogleCalendarQuotaExceededException) o;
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
     * Returns the lenient mapper's JSON for this object, or the empty string if writing throws an
     * Exception.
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
     * Null fields hash as 0, so an instance whose fields are both null hashes to 961, the same as
     * two fresh instances of the sibling types.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] { authKey, googleResponse });
    }
}
