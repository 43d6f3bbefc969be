package org.valnomex.service.conceptmap;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * The JSON puts listOflistsOfStrings first, then dialect.
 */
@JsonAutoDetect
@JsonPropertyOrder({"listOflistsOfStrings", "dialect"})
public class GetCategoriesRequest {

                // One lenient mapper is shared by all instances.
                private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
        public List<List<String>> listOflistsOfStrings;
        public String dialect;

        /**
         * Creates a new copy of this object.
         *
         * @return A shallow copy of this object.
         */
        public Object clone() {
                // The copy shares the outer list and its inner lists, so changes through either
                // object show in both.
                return new GetCategoriesRequest(this);
        }

        /**
         * Default constructor. All fields are initialized to their default values.
         */
        public GetCategoriesRequest() {
        }

        /**
         * Copy constructor. The constructed object is a shallow copy of the parameter.
         * @param that The object to copy from.
         */
        private GetCategoriesRequest(final GetCategoriesRequest that) {
            this.listOflistsOfStrings =  that.listOflistsOfStrings;

            this.dialect =  that.dialect;

        }

        /**
         * The listOflistsOfStrings parameter value.
         *
         */
        public List<List<String>> getListOflistsOfStrings() {
            return this.listOflistsOfStrings;
        }

        /**
         * The dialect parameter value.
         *
         */
        public String getDialect() {
            return this.dialect;
        }

        /**
         * Tests that the passed-in object is equivalent to this object.
         * @param obj The object to compare against.
         *
         * @return true if the object is equivalent to this object, otherwise false.
         */
        public boolean equals(final Object obj) {
            // This starts true, so two objects with both fields null are equal.
            boolean result = true;

            if (this == obj) {
                result = true;
            } else if (obj == null) {
            result = false;
        } else if (obj instanceof GetCategoriesRequest) {
            final GetCategoriesRequest that = (GetCategoriesRequest) obj;

            if (this == that) {
                result = true;
            } else if (that == null) {
                result = false;
                } else {
            // Check equality on the listOflistsOfStrings field
                if (this.listOflistsOfStrings != null || that.listOflistsOfStrings != null) {
                    if (this.listOflistsOfStrings != null && that.listOflistsOfStrings == null) {
                        return false;
                    } else if (that.listOflistsOfStrings != null && this.listOflistsOfStrings == null) {
                        return false;
                    } else if (!this.listOflistsOfStrings.equals(that.listOflistsOfStrings)) {
                        return false;
                    }
                }

                // Check equality on the dialect field
                if (this.dialect != null || that.dialect != null) {
                    if (this.dialect != null && that.dialect == null) {
                        result = false;
                    } else if (that.dialect != null && this.dialect == null) {
                        result = false;
                    } else if (!this.dialect.equals(that.dialect)) {
                        result = false;
                    }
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
            // Null fields hash as 0, and the nested lists hash by their contents.
            return Arrays.hashCode(new Object[]{listOflistsOfStrings, dialect});
        }

        /**
         * Renders the contents of this object as a JSON string.
         *
         * @return this object as a JSON string.
         */
        public String toString() {
            String result = "";

            // A serialisation failure leaves an empty string.
            try {
                result = GetCategoriesRequest.mapper.writeValueAsString(this);
            }
            catch (Exception e) {

            }

            return result;
        }

}
