package org.valnomex.service.conceptmap;

import java.util.Arrays;
import java.util.Set;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Property order in the JSON output is fixed to entities, then categories.
 */
@JsonAutoDetect
@JsonPropertyOrder({"entities", "categories"})
public class EntityMappedPair {

                // One shared lenient mapper serves every instance, so toString never builds its
                // own.
                private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
        public Set<String> entities;
        public Set<ValnomexCategory> categories;

        /**
         * Creates a new copy of this object.
         *
         * @return A shallow copy of this object.
         */
        public Object clone() {
                // The copy shares the same entity and category sets, so changes to either set show
                // through both objects.
                return new EntityMappedPair(this);
        }

        /**
         * Default constructor. All fields are initialized to their default values.
         */
        public EntityMappedPair() {
        }

        /**
         * Copy constructor. The constructed object is a shallow copy of the parameter.
         * @param that The object to copy from.
         */
        private EntityMappedPair(final EntityMappedPair that) {
            this.entities =  that.entities;

            this.categories =  that.categories;

        }

        /**
         * The entities parameter value.
         *
         */
        public Set<String> getEntities() {
            return this.entities;
        }

        /**
         * The categories parameter value.
         *
         */
        public Set<ValnomexCategory> getCategories() {
            return this.categories;
        }

        /**
         * Tests that the passed-in object is equivalent to this object.
         * @param obj The object to compare against.
         *
         * @return true if the object is equivalent to this object, otherwise false.
         */
        public boolean equals(final Object obj) {
            // This starts true, so when both fields are null on both sides the objects are equal.
            boolean result = true;

            if (this == obj) {
                result = true;
            } else if (obj == null) {
            result = false;
        } else if (obj instanceof EntityMappedPair) {
            final EntityMappedPair that = (EntityMappedPair) obj;

            if (this == that) {
                result = true;
            } else if (that == null) {
                result = false;
                } else {
                // Check equality on the entities field
                    if (this.entities != null || that.entities != null) {
                        if (this.entities != null && that.entities == null) {
                            return false;
                        } else if (that.entities != null && this.entities == null) {
                            return false;
                        } else if (!this.entities.equals(that.entities)) {
                            return false;
                        }
                    }

                // Check equality on the categories field
                    if (this.categories != null || that.categories != null) {
                        if (this.categories != null && that.categories == null) {
                            result = false;
                        } else if (that.categories != null && this.categories == null) {
                            result = false;
                        } else if (!this.categories.equals(that.categories)) {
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
            // Null fields hash as 0 inside Arrays.hashCode, so an empty pair still hashes without
            // error.
            return Arrays.hashCode(new Object[]{entities, categories});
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
                result = EntityMappedPair.mapper.writeValueAsString(this);
            }
            catch (Exception e) {

            }

            return result;
        }

}
