package org.valnomex.service.conceptmap;

import java.util.Arrays;
import java.util.Set;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * The JSON field order is fixed as label, id, source, then broaderCategories.
 */
@JsonAutoDetect
@JsonPropertyOrder({"label", "id", "source", "broaderCategories"})
public class ValnomexCategory {

                // One lenient mapper is shared by every category instance.
                private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
        public String label;
        public String id;
        public CategorySource source;
        // Categories can nest through this set, so equals, hashCode and toString walk down through
        // each broader category in turn.
        public Set<ValnomexCategory> broaderCategories;

        /**
         * Creates a new copy of this object.
         *
         * @return A shallow copy of this object.
         */
        public Object clone() {
                // The copy shares the broaderCategories set, so changes through either object are
                // seen by both.
                return new ValnomexCategory(this);
        }

        /**
         * Default constructor. All fields are initialized to their default values.
         */
        public ValnomexCategory() {
        }

        /**
         * Copy constructor. The constructed object is a shallow copy of the parameter.
         * @param that The object to copy from.
         */
        private ValnomexCategory(final ValnomexCategory that) {
            this.label =  that.label;

            this.id =  that.id;

            this.source =  that.source;

            this.broaderCategories =  that.broaderCategories;

        }

        /**
         * The label parameter value.
         *
         */
        public String getLabel() {
            return this.label;
        }

        /**
         * The id parameter value.
         *
         */
        public String getId() {
            return this.id;
        }

        /**
         * The source parameter value.
         *
         */
        public CategorySource getSource() {
            return this.source;
        }

        /**
         * The broaderCategories parameter value.
         *
         */
        public Set<ValnomexCategory> getBroaderCategories() {
            return this.broaderCategories;
        }

        /**
         * Tests that the passed-in object is equivalent to this object.
         * @param obj The object to compare against.
         *
         * @return true if the object is equivalent to this object, otherwise false.
         */
        public boolean equals(final Object obj) {
            // This starts true, so a category with every field null equals any other such
            // category.
            boolean result = true;

            if (this == obj) {
                result = true;
            } else if (obj == null) {
            result = false;
        } else if (obj instanceof ValnomexCategory) {
            final ValnomexCategory that = (ValnomexCategory) obj;

            if (this == that) {
                result = true;
            } else if (that == null) {
                result = false;
                } else {
            // Check equality on the label field
                if (this.label != null || that.label != null) {
                    if (this.label != null && that.label == null) {
                        return false;
                    } else if (that.label != null && this.label == null) {
                        return false;
                    } else if (!this.label.equals(that.label)) {
                        return false;
                    }
                }

                // Check equality on the id field
                if (this.id != null || that.id != null) {
                    if (this.id != null && that.id == null) {
                        return false;
                    } else if (that.id != null && this.id == null) {
                        return false;
                    } else if (!this.id.equals(that.id)) {
                        return false;
                    }
                }

                // Check equality on the source field
                if (this.source != null || that.source != null) {
                    if (this.source != null && that.source == null) {
                        return false;
                    } else if (that.source != null && this.source == null) {
                        return false;
                    } else if (!this.source.equals(that.source)) {
                        return false;
                    }
                }

                // Check equality on the broaderCategories field
                if (this.broaderCategories != null || that.broaderCategories != null) {
                    if (this.broaderCategories != null && that.broaderCategories == null) {
                        result = false;
                    } else if (that.broaderCategories != null && this.broaderCategories == null) {
                        result = false;
                    } else if (!this.broaderCategories.equals(that.broaderCategories)) {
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
            // The hash includes the nested set, so changing a broader category after the category
            // has been put in a hashed set changes its hash.
            return Arrays.hashCode(new Object[]{label, id, source, broaderCategories});
        }

        /**
         * Renders the contents of this object as a JSON string.
         *
         * @return this object as a JSON string.
         */
        public String toString() {
            String result = "";

            // A serialisation failure, including one raised while writing nested categories,
            // leaves an empty string.
            try {
                result = ValnomexCategory.mapper.writeValueAsString(this);
            }
            catch (Exception e) {

            }

            return result;
        }

}
