package org.valnomex.service.conceptmap;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * The single entitiesToCategories property is the only ordered field in the JSON.
 */
@JsonAutoDetect
@JsonPropertyOrder({"entitiesToCategories"})
public class GetCategoriesResponse {

                // One lenient mapper is shared by all instances.
                private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
        public List<EntityMappedPair> entitiesToCategories;

        /**
         * Creates a new copy of this object.
         *
         * @return A shallow copy of this object.
         */
        public Object clone() {
                // The copy shares the same list of pairs, so changes through either object show in
                // both.
                return new GetCategoriesResponse(this);
        }

        /**
         * Default constructor. All fields are initialized to their default values.
         */
        public GetCategoriesResponse() {
        }

        /**
         * Copy constructor. The constructed object is a shallow copy of the parameter.
         * @param that The object to copy from.
         */
        private GetCategoriesResponse(final GetCategoriesResponse that) {
            this.entitiesToCategories =  that.entitiesToCategories;

        }

        /**
         * The entitiesToCategories parameter value.
         *
         */
        public List<EntityMappedPair> getEntitiesToCategories() {
            return this.entitiesToCategories;
        }

        /**
         * Tests that the passed-in object is equivalent to this object.
         * @param obj The object to compare against.
         *
         * @return true if the object is equivalent to this object, otherwise false.
         */
        public boolean equals(final Object obj) {
            // This starts true, so two instances whose lists are both null are equal.
            boolean result = true;

            if (this == obj) {
                result = true;
            } else if (obj == null) {
            result = false;
        } else if (obj instanceof GetCategoriesResponse) {
            final GetCategoriesResponse that = (GetCategoriesResponse) obj;

            if (this == that) {
                result = true;
            } else if (that == null) {
                result = false;
                } else if (this.entitiesToCategories != null || that.entitiesToCategories != null) {
                if (this.entitiesToCategories != null && that.entitiesToCategories == null) {
                    result = false;
                } else if (that.entitiesToCategories != null && this.entitiesToCategories == null) {
                    result = false;
                } else if (!this.entitiesToCategories.equals(that.entitiesToCategories)) {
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
            return Arrays.hashCode(new Object[]{entitiesToCategories});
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
                result = GetCategoriesResponse.mapper.writeValueAsString(this);
            }
            catch (Exception e) {

            }

            return result;
        }

}
