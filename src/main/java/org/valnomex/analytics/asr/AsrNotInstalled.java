package org.valnomex.analytics.asr;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.valnomex.analytics.AbstractEvent;
import org.valnomex.service.runtime.common.RequestInfo;

/**
 * No speech recognizer is installed on the device, so the overlay's request could not be spoken.
 */
@JsonAutoDetect
public class AsrNotInstalled extends AbstractEvent {
    public RequestInfo requestInfo;

    /**
     * Carries no error code, as no recognizer ran to give one.
     */
    public AsrNotInstalled(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }
}
