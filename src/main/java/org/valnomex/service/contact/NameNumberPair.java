/*
 * Pairs a name with a number, both nullable strings, for JSON mapping through the public fields.
 * Equality and hashing both use the two fields.
 */
package org.valnomex.service.contact;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class NameNumberPair {
    public String name;
    public String number;

    public String getName() {
        return this.name;
    }
    public String getNumber() {
        return this.number;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof NameNumberPair)) {
            return false;
        }

        NameNumberPair that = (NameNumberPair)obj;
        if (that == null) {
            return false;
        }

        boolean a = this.name != null ? true : false;
        boolean b = that.name != null ? true : false;
        if (a || b) {
            if (!(a && b) || !this.name.equals(that.name)) {
                return false;
            }
        }

        a = this.number != null ? true : false;
        b = that.number != null ? true : false;
        if (a || b) {
            if (!(a && b) || !this.number.equals(that.number)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public String toString() {
        String s = "";
        try {
            // Makes a new default ObjectMapper each call, and any serialization failure gives back
            // the empty starting string.
            s = new ObjectMapper().writeValueAsString(this);
        } catch (Exception e) {
            // empty
        }
        return s;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{name, number});
    }
}
