/*
 * An exception type carrying two public strings, apiName and apiError, which Jackson can read
 * through @JsonAutoDetect. getStatusCode ties it to STATUS_NOK_API_EXCEPTION. equals, hashCode and
 * toString all work from these two fields rather than from inherited exception state.
 */
package org.valnomex.service.runtime.common.exceptions;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.StatusCode;

@JsonAutoDetect
public class ApiException
    extends ValnomexException
{
    
    public ApiException() {
    }

    public String apiName;
    public String apiError;

    public String getApiName() {
        return apiName;
    }
    
    @Override
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK_API_EXCEPTION;
    }

    public String getApiError() {
        return apiError;
    }
    
    /**
     * Each field must match, and a null matches only null. For example, (null, "x") equals (null,
     * "x") but not ("a", "x").
     */
    @Override
    public boolean equals(Object o) {
    	boolean result = false;
        if(o != null && o instanceof ApiException) {
            
            ApiException e = (ApiException) o;
            if(e != null) {
                boolean apiName = this.apiName != null;
                boolean eapiName = e.apiName != null;
                if ((!apiName && !eapiName) || (apiName && eapiName && this.apiName.equals(e.apiName))) {
                    boolean apiError = this.apiError != null;
                    boolean eapiError = e.apiError != null;
                    if ((!apiError && !eapiError) || (apiError && eapiError && this.apiError.equals(e.apiError))) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }
    
    /**
     * Any serialisation exception is swallowed, leaving the empty string as the result.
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
     * Hashes the same fields that equals compares. Nulls count as 0, so with both fields null the
     * result is 31 * (31 * 1 + 0) + 0 = 961.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] { apiName, apiError });
    }
}
