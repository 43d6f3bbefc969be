/*
 * Holds a latitude and longitude pair as nullable Double values that Jackson reads and writes
 * through the public fields. Equality and hashing both cover the two coordinates.
 */
package org.valnomex.service.contact;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class GPS {
    public Double lat;
    public Double lon;

    public Double getLat() {
        return this.lat;
    }
    public Double getLon() {
        return this.lon;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof GPS)) {
            return false;
        }

        GPS that = (GPS)obj;
        if (that == null) {
            return false;
        }

        boolean a = this.lat != null ? true : false;
        boolean b = that.lat != null ? true : false;
        if (a || b) {
            if (!(a && b) || !this.lat.equals(that.lat)) {
                return false;
            }
        }

        a = this.lon != null ? true : false;
        b = that.lon != null ? true : false;
        if (a || b) {
            if (!(a && b) || !this.lon.equals(that.lon)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public String toString() {
        String s = "";
        try {
            // A fresh default ObjectMapper is made on every call instead of a shared one.
            s = new ObjectMapper().writeValueAsString(this);
        } catch (Exception e) {
            // empty
        }
        return s;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{lat, lon});
    }
}
