/*
 * An exception type carrying a single public userId string and reporting
 * STATUS_NOK_GOOGLE_ACCOUNT_MISSING_EXCEPTION. Its equals, hashCode and toString depend on userId
 * alone.
 */
package org.valnomex.service.runtime.common.exceptions;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

@JsonAutoDetect
public class GoogleAccountMissingException
    extends ValnomexException
{
    
    public GoogleAccountMissingException() {
    }

    public String userId;

    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK_GOOGLE_ACCOUNT_MISSING_EXCEPTION;
    }
    public String getUserId() {
        return userId;
    }
    /**
     * Equality rests on userId only: two instances whose userId are both null are equal, while a
     * null and a non-null userId are not.
     */
    @Override
    public boolean equals(Object o) {
    	boolean result = false;
        if(o != null && o instanceof GoogleAccountMissingException) {
            
            GoogleAccountMissingException e = (GoogleAccountMissingException) o;
            if(e != null) {
                boolean userId = this.userId != null;
                boolean euserId = e.userId != null;
                if ((!userId && !euserId) || (userId && euserId && this.userId.equals(e.userId))) {
                    result = true;
                }
            }
        }
        return result;
    }
    
    /**
     * Returns the JSON text from the lenient mapper, or the empty string if writing throws.
     */
    @Override
    public String toString() {
        String json = "";
        
        try {
            json = JsonMappers.LENIENT.getObjectMapper().writeValueAsString(this);
        } catch (Exception e) {
            // gulp
        }
        
        return json;
    }
    
    /**
     * With a single element, the hash is 31 + userId.hashCode(), which is 31 when userId is null.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] { userId });
    }
}
