package org.valnomex.service.shopping;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.valnomex.service.runtime.common.RequestInfo;

/**
 * Parameters of the facetedSearch call: the input and the requester's context.
 */
@JsonAutoDetect
public class FacetedSearchParams {
    /**
     * JSON keys are the field names, so renaming a field changes the wire format.
     */
    @JsonProperty
    public FacetedSearchInput input;
    @JsonProperty
    public RequestInfo requestInfo;
}
