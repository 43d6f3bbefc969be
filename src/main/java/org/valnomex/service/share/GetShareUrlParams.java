package org.valnomex.service.share;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.valnomex.service.runtime.common.RequestInfo;

/**
 * Parameters of the getShareUrl call: the request and the requester's context.
 */
@JsonAutoDetect
public class GetShareUrlParams {
    /**
     * JSON keys are the field names, so renaming a field changes the wire format.
     */
    @JsonProperty
    public GetShareUrlRequest request;
    @JsonProperty
    public RequestInfo requestInfo;
}
