/*
 * Bundles a user request: the request text with its classification, GPS position, input mode,
 * source, cookie, contextual info and language. Jackson maps it to and from JSON and ignores
 * unknown properties on input. Fields are public and can be set directly, through the language
 * setter, or through withRequestInfo and withCookie, which return the same instance for chaining.
 * equals compares all eight fields with null-aware checks, delegating nested values to their own
 * comparison methods, and hashCode and toString cover the same state.
 */
package org.valnomex.service.runtime.common;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.valnomex.service.runtime.common.language.Language;

/**
 * A POJO representing the request from the user to perform some action.
 *
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
public class ValnomexRequest {

    /**
     * The locale of the user request
     */
    public Language requestLanguage;

    /**
     * GPS info.
     */
    public GpsData gps;

    /**
     * The classification of the user request
     */
    public Classification classification;

    /**
     * The actual request from the user.
     */
    public String userRequest;

    /**
     * The input mode of the request.
     */
    public InputMode requestInputType;

    /**
     * The source of the request.
     */
    public RequestSource requestSource;

    /**
     * The user cookie identifying the user.
     */
    public String cookie;

    /**
     * Holds additional contextual info regarding the request.
     */
    public RequestInfo requestInfo;


    /**
     * Leaves every field null, and Jackson needs this no-arg form when reading JSON.
     */
    public ValnomexRequest() {}

    /**
     * Stores the arguments by reference as given. requestLanguage is not a parameter and stays
     * null until setRequestLanguage is called.
     */
    public ValnomexRequest(final String userRequest,
                          final Classification classification,
                          final GpsData gps,
                          final InputMode requestInputType,
                          final RequestSource requestSource,
                          final String cookie,
                          final RequestInfo requestInfo) {
        this();
        this.gps = gps;
        this.classification = classification;
        this.userRequest = userRequest;
        this.requestInputType = requestInputType;
        this.requestSource = requestSource;
        this.cookie = cookie;
        this.requestInfo = requestInfo;
    }

    /**
     * @return The actual request from the user.
     */
    public String getUserRequest() {
        return userRequest;
    }

    /**
     * @return The classification associated with a user request.
     */
    public Classification getClassification() {
        return classification;
    }

    /**
     * @return Additional contextual info regarding the request.
     */
    public RequestInfo getRequestInfo() {
        return requestInfo;
    }

    /**
     * Sets the request info.
     *
     * @return this request.
     */
    public final ValnomexRequest withRequestInfo( RequestInfo requestInfo ) {
        // Mutates this instance rather than copying it, so every holder of the reference sees the
        // new info.
        this.requestInfo = requestInfo;
        return this;
    }

    /**
     * @return The GPS information associated with a user request.
     */
    public GpsData getGps() {
        return gps;
    }

    public InputMode getRequestInputType() {
        return requestInputType;
    }

    public RequestSource getRequestSource() {
        return requestSource;
    }

    /**
     * @return The user cookie.
     */
    public String getCookie() {
        return cookie;
    }

    /**
     * Sets the user cookie.
     *
     * @return this request.
     */
    public final ValnomexRequest withCookie( String cookie ) {
        // Same in-place pattern as withRequestInfo: the cookie changes on this object, which is
        // then returned for chaining.
        this.cookie = cookie;
        return this;
    }


    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;

        if ((o == null) || (!(o instanceof ValnomexRequest))) {
            return false;
        }

        ValnomexRequest other = (ValnomexRequest)o;
        if (this == other) return true;

        if (other == null) {
            return false;
        }

        // Each block below follows one rule. A field pair matches when both are null, and fails
        // when only one side is null or the two values differ.
        final boolean thisHasUserRequest = userRequest != null;
        final boolean otherHasUserRequest = other.userRequest != null;
        if ((thisHasUserRequest || otherHasUserRequest) && (!thisHasUserRequest || !otherHasUserRequest || !userRequest.equals(other.userRequest))) {
            return false;
        }

        final boolean thisHasClassification = classification != null;
        final boolean otherHasClassification = other.classification != null;
        // Classification is compared through equalFields, the null-safe field comparison that
        // skips the type check.
        if ((thisHasClassification || otherHasClassification) && (!thisHasClassification || !otherHasClassification || !classification.equalFields(other.classification))) {
            return false;
        }

        final boolean thisHasRequestinfo= requestInfo != null;
        final boolean otherHasRequestInfo = other.requestInfo != null;
        // RequestInfo is compared with its own matchesRequestInfo method rather than equals.
        if ((thisHasRequestinfo || otherHasRequestInfo) && (!thisHasRequestinfo || !otherHasRequestInfo || !requestInfo.matchesRequestInfo(other.requestInfo))) {
            return false;
        }

        final boolean thisHasGps = gps != null;
        final boolean otherHasGps = other.gps != null;
        // GPS positions must match exactly on longitude, latitude and radius, using Double.equals
        // for each value.
        if ((thisHasGps || otherHasGps) && (!thisHasGps || !otherHasGps || !gps.equalFields(other.gps))) {
            return false;
        }

        final boolean thisHasRequestInputType = requestInputType != null;
        final boolean otherHasRequestInputType = other.requestInputType != null;
        if ((thisHasRequestInputType || otherHasRequestInputType) && (!thisHasRequestInputType || !otherHasRequestInputType || !requestInputType.equals(other.requestInputType))) {
            return false;
        }

        final boolean thisHasRequestSource = requestSource != null;
        final boolean otherHasRequestSource = other.requestSource != null;
        // RequestSource is compared with its matchesSource method.
        if ((thisHasRequestSource || otherHasRequestSource) && (!thisHasRequestSource || !otherHasRequestSource || !requestSource.matchesSource(other.requestSource))) {
            return false;
        }

        final boolean thisHasCookie = cookie != null;
        final boolean otherHasCookie = other.cookie != null;
        if ((thisHasCookie || otherHasCookie) && (!thisHasCookie || !otherHasCookie || !cookie.equals(other.cookie))) {
            return false;
        }

        final boolean thisHasRequestLanguage= requestLanguage != null;
        final boolean otherHasRequestLanguage = other.requestLanguage != null;
        // Language takes part in equality even though the seven-argument constructor never sets
        // it. Two otherwise identical requests therefore differ if only one of them had
        // setRequestLanguage called.
        if ((thisHasRequestLanguage || otherHasRequestLanguage)
                && (!thisHasRequestLanguage || !otherHasRequestLanguage || !requestLanguage.equals(other.requestLanguage))) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        String ret = "";
        // Uses the shared lenient mapper from JsonMappers, and any exception yields an empty
        // string instead of propagating.
        try{ ret = JsonMappers.LENIENT.getObjectMapper().writeValueAsString(this);}catch(Exception e){}
        return ret;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode tolerates null entries, so partly filled requests hash without error
        // over the same eight fields equals inspects.
        return Arrays.hashCode(new Object[] { userRequest, classification, gps, requestInputType,
                requestSource, cookie, requestInfo, requestLanguage});
    }

    public Language getRequestLanguage() {
        return requestLanguage;
    }

    /**
     * A plain setter with no validation, so passing null clears the language.
     */
    public void setRequestLanguage(Language language) {
        this.requestLanguage= language;
    }
}
