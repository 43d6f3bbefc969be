package org.valnomex.analytics.error;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;
import org.valnomex.service.runtime.common.RequestInfo;
import org.valnomex.service.runtime.common.StatusCode;
import org.valnomex.service.runtime.common.ValnomexResponse;

/**
 * An error shown to the user; errorType says where it came from.
 */
@JsonAutoDetect
public class ErrorReceived extends AbstractEvent {
    public String errorType;
    public String message;
    public RequestInfo requestInfo;
    public StatusCode status;

    /**
     * The error message shown for a failed request. The response may be null when the failure
     * came without one; requestInfo and status then stay null.
     */
    public static ErrorReceived asrError(String message, ValnomexResponse response) {
        // The class declares no constructor, so an instance can also be built empty with every
        // field null.
        ErrorReceived event = new ErrorReceived();
        // Fixed to "asr" here regardless of the response's status.
        event.errorType = "asr";
        event.message = message;
        if (response != null) {
            event.requestInfo = response.getRequestInfo();
            event.status = response.getStatus();
        }
        return event;
    }
}
