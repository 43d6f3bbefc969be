package org.valnomex.service.conceptmap;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * The single responses property is the only ordered field in the JSON.
 */
@JsonAutoDetect
@JsonPropertyOrder("responses")
public class GetCategoriesBatchResponse {

                /**
                 * One lenient mapper is shared across instances.
                 */
                private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
        public List<GetCategoriesResponse> responses;

        /**
         * Creates a new copy of this object.
         *
         * @return A shallow copy of this object.
         */
        public Object clone() {
                // The copy shares the same responses list, so edits through either object are seen
                // by both.
                return new GetCategoriesBatchResponse(this);
        }

        /**
         * Default constructor. All fields are initialized to their default values.
         */
        public GetCategoriesBatchResponse() {
        }

        /**
         * Copy constructor. The constructed object is a shallow copy of the parameter.
         * @param that The object to copy from.
         */
        private GetCategoriesBatchResponse(final GetCategoriesBatchResponse that) {
            this.responses =  that.responses;

        }

        /**
         * The responses parameter value.
         *
         */
        public List<GetCategoriesResponse> getResponses() {
            return this.responses;
        }

        /**
         * Tests that the passed-in object is equivalent to this object.
         * @param obj The object to compare against.
         *
         * @return true if the object is equivalent to this object, otherwise false.
         */
        public boolean equals(final Object obj) {
            // This starts true, so instances whose responses are both null are equal.
            boolean result = true;

            if (this == obj) {
                result = true;
            } else if (obj == null) {
            result = false;
        } else if (obj instanceof GetCategoriesBatchResponse) {
            final GetCategoriesBatchResponse that = (GetCategoriesBatchResponse) obj;

            if (this == that) {
                result = true;
            } else if (that == null) {
                result = false;
                } else if (this.responses != null || that.responses != null) {
                if (this.responses != null && that.responses == null) {
                    result = false;
                } else if (that.responses != null && this.responses == null) {
                    result = false;
                } else if (!this.responses.equals(that.responses)) {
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
            return Arrays.hashCode(new Object[]{responses});
        }

        /**
         * Renders the contents of this object as a JSON string.
         *
         * @return this object as a JSON string.
         */
        public String toString() {
            String result = "";

            // A serialisation failure is swallowed and an empty string is returned.
            try {
                result = GetCategoriesBatchResponse.mapper.writeValueAsString(this);
            }
            catch (Exception e) {

            }

            return result;
        }

}
