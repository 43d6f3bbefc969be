/*
 * Carries the response to a user request: the request text, its classification, a status code, an
 * optional exception, a platform-specific payload and contextual info for the client. Jackson maps
 * its public fields and skips unknown properties on input. Instances can be built empty, from all
 * six values, or from another response, and the payload can be swapped fluently with
 * withPlatformResponse. equals compares all six fields with null-aware checks, handing nested
 * values to their own comparison methods, and toString renders JSON via the shared lenient mapper.
 */
package org.valnomex.service.runtime.common;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.valnomex.service.runtime.common.exceptions.ValnomexException;

/**
 * A POJO that holds the response to the request from a user to perform some action.
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
public class ValnomexResponse {

    /**
     * The original request from the user.
     */
    public String userRequest;

    /**
     * The classification associated with this request
     */
    public Classification classification;

    /**
     * Status code of the result
     */
    public StatusCode status;

    /**
     * Contains details of any error that might have occured
     */
    public ValnomexException exception;

    /**
     * Platform specific response
     */
    public PlatformResponse platformResponse;

    /**
     * Contains contextual info back to the client
     */
    public RequestInfo requestInfo;


    /**
     * All fields stay null, which Jackson needs when it builds the object from JSON.
     */
    public ValnomexResponse() {}

    /**
     * Stores each argument as given, so the exception and platform response are kept by reference,
     * not copied.
     */
    public ValnomexResponse( final String userRequest,
                            final Classification classification,
                            final StatusCode status,
                            final ValnomexException exception,
                            final PlatformResponse platformResponse,
                            final RequestInfo requestInfo )
    {
        this();
        this.userRequest = userRequest;
        this.classification = classification;
        this.status = status;
        this.exception = exception;
        this.platformResponse = platformResponse;
        this.requestInfo = requestInfo;
    }


    /**
     * Creates a {@link ValnomexResponse} from an existing one, sharing its property values.
     */
    public ValnomexResponse(ValnomexResponse original){
        // Makes a shallow copy. The new response shares the same Classification, exception,
        // platform response and request info objects with the original, so a change to one of
        // those objects shows through both. A null original throws NullPointerException on the
        // first field access.
        this.userRequest = original.userRequest;
        if(original.userRequest != null){
            this.userRequest = original.userRequest;
        }

        this.classification = original.classification;
        if(original.classification != null){
            this.classification = original.classification;
        }

        this.status = original.status;
        if(original.status != null){
            this.status = original.status;
        }

        this.exception = original.exception;
        if(original.exception != null){
            this.exception = original.exception;
        }

        this.platformResponse = original.platformResponse;
        if(original.platformResponse != null){
            this.platformResponse = original.platformResponse;
        }

        // requestInfo is assigned only when non-null; otherwise it keeps its default null, the
        // same result a direct copy would give.
        if(original.requestInfo != null){
            this.requestInfo = original.requestInfo;
        }
    }

    /**
     * @return The original request from the user.
     */
    public String getUserRequest() {
        return userRequest;
    }

    /**
     * @return The classification associated with this request
     */
    public Classification getClassificaiton() {
        return classification;
    }

    /**
     * @return The status code of this call.
     */
    public StatusCode getStatus() {
        return status;
    }

    /**
     * @return Contains details of any error that might have occured
     */
    public ValnomexException getException() {
        return exception;
    }

    /**
     *
     * @return Platform specific response
     */
    public PlatformResponse getPlatformResponse() {
        return platformResponse;
    }

    /**
     * Sets the platform response.
     *
     * @return this response.
     */
    public final ValnomexResponse withPlatformResponse( PlatformResponse platformResponse ) {
        // Replaces the payload on this instance and returns it, so a copied response can get a new
        // payload without touching the original's field.
        this.platformResponse = platformResponse;
        return this;
    }

    /**
     * @return Contextual info sent back to the client.
     */
    public RequestInfo getRequestInfo() {
        return requestInfo;
    }

    @Override
    public boolean equals(final Object o) {
        // There is no identity shortcut here, so even the same object is compared field by field.
        if ((o == null) || (!(o instanceof ValnomexResponse))) {
            return false;
        }
        ValnomexResponse other = (ValnomexResponse)o;
        if (other == null) {
            return false;
        }

        final boolean thisHasUserRequest = userRequest != null;
        final boolean otherHasUserRequest = other.userRequest != null;
        // Each block applies one rule. Both null matches, exactly one null fails, and two values
        // must pass the named comparison.
        if ((thisHasUserRequest || otherHasUserRequest) && (!thisHasUserRequest || !otherHasUserRequest || !userRequest.equals(other.userRequest))) {
            return false;
        }

        final boolean thisHasClassification = classification != null;
        final boolean otherHasClassification = other.classification != null;
        if ((thisHasClassification || otherHasClassification) && (!thisHasClassification || !otherHasClassification || !classification.equalFields(other.classification))) {
            return false;
        }

        final boolean thisHasStatus = status != null;
        final boolean otherHasStatus = other.status != null;
        // StatusCode uses plain equals.
        if ((thisHasStatus || otherHasStatus) && (!thisHasStatus || !otherHasStatus || !status.equals(other.status))) {
            return false;
        }

        final boolean thisHasException = exception != null;
        final boolean otherHasException = other.exception != null;
        // The exception is compared through its equalsRequestInfo method rather than equals.
        if ((thisHasException || otherHasException) && (!thisHasException || !otherHasException || !exception.equalsRequestInfo(other.exception))) {
            return false;
        }

        final boolean thisHasPlatformResponse = platformResponse != null;
        final boolean otherHasPlatformResponse = other.platformResponse != null;
        // PlatformResponse uses equals, so subclasses that override it, such as the country lookup
        // response, decide what counts as equal.
        if ((thisHasPlatformResponse || otherHasPlatformResponse) && (!thisHasPlatformResponse || !otherHasPlatformResponse || !platformResponse.equals(other.platformResponse))) {
            return false;
        }

        final boolean thisHasRequestInfo = requestInfo != null;
        final boolean otherHasRequestinfo = other.requestInfo != null;
        // Request info is compared with matchesRequestInfo, as in ValnomexRequest.
        if ((thisHasRequestInfo || otherHasRequestinfo) && (!thisHasRequestInfo || !otherHasRequestinfo || !requestInfo.matchesRequestInfo(other.requestInfo))) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        String ret = "";
        // Serialization failures are swallowed and yield the empty string.
        try{ ret = JsonMappers.LENIENT.getObjectMapper().writeValueAsString(this);}catch(Exception e){}
        return ret;
    }
    
    @Override
    public int hashCode() {
        // Covers the same six fields as equals, and null entries are allowed.
        return Arrays.hashCode(new Object[] { userRequest, classification, status, exception, platformResponse, requestInfo });
    }
}
