package org.valnomex.analytics.asr;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;
import org.valnomex.service.runtime.common.RequestInfo;

/**
 * The recognizer failed for the overlay's request; code is the AsrErrorCodes name, as in
 * FieldAsrError.
 */
@JsonAutoDetect
public class AsrError extends AbstractEvent {
    public RequestInfo requestInfo;
    public String code;

    /**
     * The code is a name string, so a code with no listed name still reports as "ERROR_" plus its
     * number.
     */
    public AsrError(RequestInfo requestInfo, String code) {
        this.requestInfo = requestInfo;
        this.code = code;
    }
}
