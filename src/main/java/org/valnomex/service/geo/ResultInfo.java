/*
 * Describes one candidate location, with coordinates, a name, a numeric score and a structured
 * AddressObject, as a JSON-mapped object. equals compares the coordinates with
 * GpsData.equalFields, the address with AddressObject.deepEquals, and the name and score with
 * their own equals; two nulls always match. hashCode combines all four fields through
 * Arrays.hashCode, and clone shares the same GpsData and AddressObject instances with the
 * original.
 */
package org.valnomex.service.geo;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.GpsData;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@SuppressWarnings("unused")
public class ResultInfo
{

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() {
        return new ResultInfo(this);
    }

    public ResultInfo() {
    }

    private ResultInfo(ResultInfo original) {
        // Shallow copy: the copy and the original refer to the same GpsData and AddressObject
        // objects.
        this.gps = original.gps;
        this.name = original.name;
        this.score = original.score;
        this.address = original.address;

    }

    /**
     * Coordinates of a result
     */
    public GpsData gps;

    public GpsData getGps() {
        return this.gps;
    }


    /**
     * Location name of the result.
     */
    public String name;

    public String getName() {
        return this.name;
    }


    /**
     * Score of the result.
     */
    public Double score;

    public Double getScore() {
        return this.score;
    }


    /**
     * Address object containing all the address information for a result.
     */
    public AddressObject address;

    public AddressObject getAddress() {
        return this.address;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (other == null) return false;

        if (!(other instanceof ResultInfo)) return false;

        ResultInfo o = (ResultInfo)other;
        if (this == o)
            return true;

        if (o == null) return false;


        if (this.gps != null || o.gps != null) {
            if (this.gps != null && o.gps == null) return false;
            if (o.gps != null && this.gps == null) return false;
            // Coordinates are compared through equalFields rather than equals.
            if (!this.gps.equalFields(o.gps))
                return false;
        }


        if (this.name != null || o.name != null) {
            if (this.name != null && o.name == null) return false;
            if (o.name != null && this.name == null) return false;
            if (!this.name.equals(o.name))
                return false;
        }


        if (this.score != null || o.score != null) {
            if (this.score != null && o.score == null) return false;
            if (o.score != null && this.score == null) return false;
            // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ,
            // unlike the == operator.
            if (!this.score.equals(o.score))
                return false;
        }


        if (this.address != null || o.address != null) {
            if (this.address != null && o.address == null) return false;
            if (o.address != null && this.address == null) return false;
            // deepEquals is called directly because address is known to be a non-null
            // AddressObject at this point.
            if (!this.address.deepEquals(o.address))
                return false;
        }

        return true;
    }


    @Override
    public int hashCode() {

        // The four values are hashed in declaration order, with null counting as 0.
        Object[] toHash = {
                gps,
                name,
                score,
                address
        };
        return Arrays.hashCode(toHash);
    }

    @Override
    public String toString() {
        String returnString = "";
        try {
            returnString = mapper.writeValueAsString(this);
        } catch (final Exception ex) {

        }
        return returnString;
    }

}
