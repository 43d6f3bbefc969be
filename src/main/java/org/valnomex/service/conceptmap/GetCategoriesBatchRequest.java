package org.valnomex.service.conceptmap;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * The single requests property is fixed as the only ordered field in the JSON.
 */
@JsonAutoDetect
@JsonPropertyOrder("requests")
public class GetCategoriesBatchRequest {

                /**
                 * One lenient mapper is shared by all instances.
                 */
                private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
        public List<GetCategoriesRequest> requests;

        /**
         * Creates a new copy of this object.
         *
         * @return A shallow copy of this object.
         */
        public Object clone() {
                // The copy shares the same requests list, so adding to it shows in both objects.
                return new GetCategoriesBatchRequest(this);
        }

        /**
         * Default constructor. All fields are initialized to their default values.
         */
        public GetCategoriesBatchRequest() {
        }

        /**
         * Copy constructor. The constructed object is a shallow copy of the parameter.
         * @param that The object to copy from.
         */
        private GetCategoriesBatchRequest(final GetCategoriesBatchRequest that) {
            this.requests =  that.requests;

        }

        /**
         * The requests parameter value.
         *
         */
        public List<GetCategoriesRequest> getRequests() {
            return this.requests;
        }

        /**
         * Tests that the passed-in object is equivalent to this object.
         * @param obj The object to compare against.
         *
         * @return true if the object is equivalent to this object, otherwise false.
         */
        public boolean equals(final Object obj) {
            // This starts true, so two objects whose requests are both null are equal.
            boolean result = true;

            if (this == obj) {
                result = true;
            } else if (obj == null) {
            result = false;
        } else if (obj instanceof GetCategoriesBatchRequest) {
            final GetCategoriesBatchRequest that = (GetCategoriesBatchRequest) obj;

            if (this == that) {
                result = true;
            } else if (that == null) {
                result = false;
                } else if (this.requests != null || that.requests != null) {
                if (this.requests != null && that.requests == null) {
                    result = false;
                } else if (that.requests != null && this.requests == null) {
                    result = false;
                } else if (!this.requests.equals(that.requests)) {
                    result = false;
                }
            }
        } else {
            result = false;
        }

            return result;
        }

        /**
         * Computes a hash code based on the contents of this object.
         *
         * @return The object's hash code.
         */
        public int hashCode() {
            // A null list hashes as 0 within the array hash.
            return Arrays.hashCode(new Object[]{requests});
        }

        /**
         * Renders the contents of this object as a JSON string.
         *
         * @return this object as a JSON string.
         */
        public String toString() {
            String result = "";

            // A serialisation failure leaves the empty string as the result.
            try {
                result = GetCategoriesBatchRequest.mapper.writeValueAsString(this);
            }
            catch (Exception e) {

            }

            return result;
        }

}
