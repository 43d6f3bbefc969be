/*
 * Base exception for the package: it adds a public requestInfo, a status code that subclasses
 * override, and a JSON rendering for toString. Jackson serialization skips the Throwable getters
 * marked ignored here, and unknown properties are dropped when reading. Base equality defers to
 * RequestInfo.matchesRequestInfo, and hashing uses requestInfo's own hashCode.
 */
package org.valnomex.service.runtime.common.exceptions;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.StatusCode;

/**
 * The root of all ValnomexExceptions, contains a RequestInfo object
 * so that the exception is traceable
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
public class ValnomexException
    extends Exception
{
    public RequestInfo requestInfo;
    /**
     * Raw JSON text stored by setJsonText; excluded from serialization and from hashCode.
     */
    @JsonIgnore
    protected String valnomexExceptionJson;




    public ValnomexException() { }

    public RequestInfo getRequestInfo() {
        return requestInfo;
    }

    @Override
    public boolean equals(Object obj) {
        return ((obj != null) && (obj instanceof ValnomexException)) ? equalsRequestInfo((ValnomexException)obj) : false;
    }

    /**
     * Final, so subclasses cannot change how requestInfo is matched; two null requestInfo values
     * match, one null fails.
     */
    public final boolean equalsRequestInfo(ValnomexException val) {
        if (val == null) {
            return false;
        }

        // valnomexExceptionJson is not included in equals

        boolean requestInfoEquals, requestInfoSet, valRequestInfoSet;
        requestInfoSet = (requestInfo != null);
        valRequestInfoSet = (val == null) ? false : (val.requestInfo != null);
        requestInfoEquals =
            (!requestInfoSet && !valRequestInfoSet)
            || (requestInfoSet && valRequestInfoSet && requestInfo.matchesRequestInfo(val.requestInfo));

        return requestInfoEquals;
    }



    /**
     * Plain instances of this class report the generic not-OK code; ignored by Jackson, so it is
     * not written as a property.
     */
    @JsonIgnore
    public StatusCode getStatusCode() {
        return StatusCode.STATUS_NOK;
    }




    @Override
    public String toString() {
        String retval = "";
        try {
            retval = JsonMappers.LENIENT.getObjectMapper().writeValueAsString(this);
        } catch (Exception e) {
            retval = "";
        }
        return retval;
    }




    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {
            requestInfo,
        });
    }




    @JsonIgnore
    @Override
    public StackTraceElement[] getStackTrace() {
        return super.getStackTrace();
    }




    @JsonIgnore
    @Override
    public String getLocalizedMessage() {
        return super.getLocalizedMessage();
    }




    @JsonIgnore
    @Override
    public Throwable getCause() {
        return super.getCause();
    }




    @JsonIgnore
    public void setJsonText(String str) {
        valnomexExceptionJson = str;
    }

}
