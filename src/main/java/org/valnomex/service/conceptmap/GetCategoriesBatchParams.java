/*
 * Bundles the parameters of a batch category lookup: the batch request, an OAuth token and request
 * info, each marked as a JSON property for Jackson. toString renders them as JSON through one
 * lenient mapper shared by all instances, and returns an empty string if serialisation throws.
 */
package org.valnomex.service.conceptmap;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.RequestInfo;

@JsonAutoDetect
public class GetCategoriesBatchParams {

                private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
        @JsonProperty
        public GetCategoriesBatchRequest batchRequest;

        @JsonProperty
        public String oauthToken;

        @JsonProperty
        public RequestInfo requestInfo;

        /**
         * Renders the contents of this object as a JSON string.
         *
         * @return this object as a JSON string.
         */
        public String toString() {
            String result = "";

            try {
                // The rendered JSON includes the oauthToken value along with the request.
                result = GetCategoriesBatchParams.mapper.writeValueAsString(this);
            }
            catch (Exception e) {

            }

            return result;
        }


}
