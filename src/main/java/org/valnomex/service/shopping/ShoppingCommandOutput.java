/*
 * Response object carrying a single price sort order, which toString serializes to JSON through a
 * shared ObjectMapper. Equality and hashing look only at command, so fields inherited from
 * PlatformResponse take no part in either.
 */
package org.valnomex.service.shopping;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class ShoppingCommandOutput extends PlatformResponse {

    private static final ObjectMapper mapper = new ObjectMapper();

    public PriceSortOrder command;

    public PriceSortOrder getCommand() {
        return command;
    }

    /**
     * Any ShoppingCommandOutput, subclasses included, is passed to fieldsEqual; null or another
     * type gives false.
     */
    @Override
    public boolean equals(Object obj) {
        boolean res = false;
        if (this == obj) {
            res = true;
        } else if (obj != null && obj instanceof ShoppingCommandOutput) {
            ShoppingCommandOutput other = (ShoppingCommandOutput) obj;
            res = this.fieldsEqual(other);
        }
        return res;
    }

    /**
     * Helper method for fields equality
     *
     * @param other ShoppingCommandOutput to compare to
     * @return true if the commands are the same
     */
    public final boolean fieldsEqual(ShoppingCommandOutput other) {
        boolean res = false;

        if (this == other) {
            res = true;
        } else if (other != null) {
            // Commands match when both are null or both are non-null and equal; one null against a
            // set command gives false.
            boolean commandsEqual = (command != null && other.command != null && command.equals(other.command))
                                    || (command == null && other.command == null);

            res = commandsEqual;
        }

        return res;
    }

    @Override
    public String toString() {
        String ret = "";
        try {
            // On a serialization failure the exception is dropped and an empty string is returned.
            ret = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // do nothing
        }
        return ret;
    }

    @Override
    public int hashCode() {
        // Hashes command only, the field that fieldsEqual compares.
        return Arrays.hashCode(new Object[]{command});
    }
}
