/*
 * Holds one segment of a game: its name and the points of the home and away teams, all kept as
 * strings. It serializes itself as JSON through a shared mapper, in the annotated order. It
 * compares by value through a private equalsFields and copies itself through a private copy
 * constructor.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"segmentName","hometeamPoints","awayteamPoints"})
public class SimpleGameSegment {

    public String getSegmentName() {
        return this.segmentName;
    }

    /**
     * Points earned in segment by hometeam
     * 
     */
    public String getHometeamPoints() {
        return this.hometeamPoints;
    }

    /**
     * Points earned in segment by awayteam
     * 
     */
    public String getAwayteamPoints() {
        return this.awayteamPoints;
    }

    // Shared by every instance and every toString call.
    private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public String toString() {
        // Returned unchanged when serialization throws, since the exception is caught and dropped.
        String json = "";
        try {
            json = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return json;
    }

    public SimpleGameSegment() {
    }

    public String segmentName;

    /*
     * points earned in segment by hometeam
     */
    public String hometeamPoints;

    /*
     * points earned in segment by awayteam
     */
    public String awayteamPoints;

    // Copies the three string references; strings are immutable and each field is copied, so
    // reassigning a field of the clone never alters the original.
    private SimpleGameSegment(SimpleGameSegment obj) {
        this.segmentName = obj.segmentName;
        this.hometeamPoints = obj.hometeamPoints;
        this.awayteamPoints = obj.awayteamPoints;
    }

    @Override
    public boolean equals(Object obj) {
        boolean eq;

        if (this == obj) {
            return true;
        }

        if (null == obj) {
            return false;
        }

        if (obj instanceof SimpleGameSegment) {
            eq = equalsFields((SimpleGameSegment) obj);
        } else {
            return false;
        }
        return eq;
    }

    // Each of the three fields follows the same rule: both null is equal, exactly one null is
    // unequal, and otherwise String.equals decides.
    private boolean equalsFields(SimpleGameSegment other) {
        if (this == other) {
            return true;
        }

        if (null == other) {
            return false;
        }

        if (this.segmentName != null || other.segmentName != null) {
            if (this.segmentName != null && other.segmentName == null) {
                return false;
            }
            if (other.segmentName != null && this.segmentName == null) {
                return false;
            }

            if (!this.segmentName.equals(other.segmentName)) {
                return false;
            }
        }

        // Points are compared as text, not numbers, so "7" and "07" make two otherwise identical
        // segments unequal.
        if (this.hometeamPoints != null || other.hometeamPoints != null) {
            if (this.hometeamPoints != null && other.hometeamPoints == null) {
                return false;
            }
            if (other.hometeamPoints != null && this.hometeamPoints == null) {
                return false;
            }

            if (!this.hometeamPoints.equals(other.hometeamPoints)) {
                return false;
            }
        }

        if (this.awayteamPoints != null || other.awayteamPoints != null) {
            if (this.awayteamPoints != null && other.awayteamPoints == null) {
                return false;
            }
            if (other.awayteamPoints != null && this.awayteamPoints == null) {
                return false;
            }

            if (!this.awayteamPoints.equals(other.awayteamPoints)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object clone() {
        return new SimpleGameSegment(this);
    }

    @Override
    public int hashCode() {
        // All three fields null give 31^3 = 29791: the start value 1 is multiplied by 31 once per
        // element and nulls add 0.
        return Arrays.hashCode(new Object[]{this.segmentName, this.hometeamPoints, this.awayteamPoints});
    }

}
