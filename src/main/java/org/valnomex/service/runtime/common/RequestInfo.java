/*
 * Carries identifiers for one request (user, phone, session, request and route ids) plus a
 * creation time in milliseconds. The public five-argument constructor fills the ids and stamps the
 * current time. The empty constructor leaves everything null for JSON or direct field assignment
 * to fill. Equality compares the five ids in order, with null matching only null, and ignores
 * time. toString renders the object as JSON through a shared mapper.
 */
package org.valnomex.service.runtime.common;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown=true)
public class RequestInfo {

    @JsonIgnore
    private static transient ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String userId;

    public String phoneId;

    public String sessionId;

    public String requestId;

    public String routeId;

    /**
     * Only the id constructor sets this, to the clock at construction time; the empty constructor
     * leaves it null.
     */
    @JsonIgnore
    public Long time;

    public RequestInfo(){

        
    }

    private RequestInfo(String userIdValue, String phoneIdValue, String requestIdValue, String routeIdValue) {

        this();
        this.userId = userIdValue;
        this.phoneId = phoneIdValue;
        // sessionId is always null on this path and is left for later assignment through the
        // public field.
        this.sessionId = null;
        this.requestId = requestIdValue;
        this.routeId = routeIdValue;
        this.time = Long.valueOf(System.currentTimeMillis());
    }

    // Accessor for the private constructor; the extra parameter only tells the signatures apart.
    public RequestInfo(String userIdValue, String phoneIdValue, String requestIdValue, String routeIdValue, byte marker) {

        this(userIdValue, phoneIdValue, requestIdValue, routeIdValue);
    }

    public String getUserId() {

        return userId;
    }

    public String getPhoneId() {

        return phoneId;
    }

    public String getSessionId() {

        return sessionId;
    }

    public String getRequestId() {

        return requestId;
    }

    public String getRouteId() {

        return routeId;
    }

    public Long getTime() {

        return time;
    }

    public boolean equals(Object value) {

        if(value == null || (value instanceof RequestInfo == false)) {

            return false;
        }
        RequestInfo o = (RequestInfo) value;
        return matchesRequestInfo(o);
    }

    /**
     * Compares userId, phoneId, sessionId, requestId and routeId in that order. A null argument
     * yields false rather than an exception, and the first mismatch ends the comparison with
     * matchObject false.
     */
    public final boolean matchesRequestInfo(RequestInfo value) {

        boolean matchObject = false;
        if (value != null) {
            boolean matchField = false;
            boolean field1HasValue = (this.userId != null);
            boolean field2HasValue = (value.userId != null);
            // && binds tighter than ||, so a field matches when both sides are null, or when both
            // are set and equal by String.equals.
            if (((!field1HasValue)&&(!field2HasValue))||((field1HasValue)&&(field2HasValue))&&(this.userId.equals(value.userId))) {
                matchField = true;
            }
            matchObject = matchField;
            if (matchField) {
                matchField = false;
                field1HasValue = (this.phoneId != null);
                field2HasValue = (value.phoneId != null);
                if (((!field1HasValue)&&(!field2HasValue))||((field1HasValue)&&(field2HasValue))&&(this.phoneId.equals(value.phoneId))) {
                    matchField = true;
                }
                matchObject = matchField;
                if (matchField) {
                    matchField = false;
                    field1HasValue = (this.sessionId != null);
                    field2HasValue = (value.sessionId != null);
                    if (((!field1HasValue)&&(!field2HasValue))||((field1HasValue)&&(field2HasValue))&&(this.sessionId.equals(value.sessionId))) {
                        matchField = true;
                    }
                    matchObject = matchField;
                    if (matchField) {
                        matchField = false;
                        field1HasValue = (this.requestId != null);
                        field2HasValue = (value.requestId != null);
                        if (((!field1HasValue)&&(!field2HasValue))||((field1HasValue)&&(field2HasValue))&&(this.requestId.equals(value.requestId))) {
                            matchField = true;
                        }
                        matchObject = matchField;
                        if (matchField) {
                            matchField = false;
                            field1HasValue = (this.routeId != null);
                            field2HasValue = (value.routeId != null);
                            if (((!field1HasValue)&&(!field2HasValue))||((field1HasValue)&&(field2HasValue))&&(this.routeId.equals(value.routeId))) {
                                matchField = true;
                            }
                            matchObject = matchField;
                        }
                    }
                }
            }
        }
        return matchObject;
    }

    @Override
    public String toString(){

        try {
            // Any serialization exception is swallowed, and the fallback below returns an empty
            // string instead of propagating it.
            return mapper.writeValueAsString(this);
        }catch (Exception e) {
            
        }
        return "";
    }

    /**
     * Excludes time, which equals ignores, so two instances that are equal but stamped at
     * different moments hash alike.
     */
    @Override
    public int hashCode() {

        return Arrays.hashCode(new Object[]{userId, phoneId, sessionId, requestId, routeId});
    }
}
