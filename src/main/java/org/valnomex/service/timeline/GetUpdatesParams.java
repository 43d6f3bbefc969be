package org.valnomex.service.timeline;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.valnomex.service.runtime.common.RequestInfo;

/**
 * Parameters of the getUpdates call: the request and the requester's context.
 */
@JsonAutoDetect
public class GetUpdatesParams {
    /**
     * JSON keys are the field names, so renaming a field changes the wire format.
     */
    @JsonProperty
    public GetUpdatesRequest request;
    @JsonProperty
    public RequestInfo requestInfo;
}
