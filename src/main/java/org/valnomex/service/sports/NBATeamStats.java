/*
 * Holds one team's point totals and four record strings as a mutable value object whose public
 * fields feed equals, hashCode, clone and toString alike. equals accepts only another instance and
 * passes it to fieldsEqual, which walks the six fields in order and treats two nulls as a match.
 * hashCode hashes the same six fields, so equal objects hash alike. toString renders the object as
 * JSON through a static mapper shared by all instances.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Jackson 1.x finds both the public fields and the getters, and each getter returns the field of
 * the same name, so each property is written once, in the order listed here.
 */
@JsonAutoDetect
@JsonPropertyOrder({ 
    "pointsFor", 
    "pointsAgainst", 
    "homeRecord", 
    "awayRecord", 
    "vsEastRecord",
    "vsWestRecrod"
})
public class NBATeamStats {

    private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    // Every field is public, mutable and may be null; changing one while the object sits in a
    // hash-based collection changes its hashCode.
    public Integer pointsFor;
    public Integer pointsAgainst;
    public String homeRecord;
    public String awayRecord;
    public String vsEastRecord;
    public String vsWestRecrod;

    // Builds a copy through the private constructor instead of Object.clone, so Cloneable is not
    // needed; callers cast the Object result.
    @Override
    public Object clone() {
        return new NBATeamStats(this);
    }

    public NBATeamStats() {
        super();
    }

    // Copies references only; Integer and String are immutable, so later writes to either object's
    // fields leave the other untouched.
    private NBATeamStats(NBATeamStats stats) {
        super();
        pointsFor = stats.pointsFor;
        pointsAgainst = stats.pointsAgainst;
        homeRecord = stats.homeRecord;
        awayRecord = stats.awayRecord;
        vsEastRecord = stats.vsEastRecord;
        vsWestRecrod = stats.vsWestRecrod;
    }

    public Integer getPointsFor() {
        return pointsFor;
    }

    public Integer getPointsAgainst() {
        return pointsAgainst;
    }

    public String getHomeRecord() {
        return homeRecord;
    }

    public String getAwayRecord() {
        return awayRecord;
    }

    public String getVsEastRecord() {
        return vsEastRecord;
    }

    public String getVsWestRecrod() {
        return vsWestRecrod;
    }

    @Override
    public boolean equals(Object obj) {
        boolean _equal = false;
        if (this == obj) {
            _equal = true;
        } else {
            if (((obj!= null)&&(obj instanceof NBATeamStats))) {
                _equal = fieldsEqual(((NBATeamStats) obj));
            }
        }
        return _equal;
    }

    // Public and final; the same reference returns true and null returns false before any field is
    // read.
    public final boolean fieldsEqual(NBATeamStats other) {
        boolean _equal = true;
        if (this!= other) {
            if (other == null) {
                _equal = false;
            } else {
                // Each block returns false at the first mismatch. A set field needs an equal value
                // in other, compared by value, so two separate Integer boxes of 110 match. An
                // unset field needs other's to be unset too.
                if (this.pointsFor!= null) {
                    if ((other.pointsFor == null)||(!this.pointsFor.equals(other.pointsFor))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.pointsFor == null)&&(other.pointsFor!= null)) {
                        _equal = false;
                        return _equal;
                    }
                }
                if (this.pointsAgainst!= null) {
                    if ((other.pointsAgainst == null)||(!this.pointsAgainst.equals(other.pointsAgainst))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.pointsAgainst == null)&&(other.pointsAgainst!= null)) {
                        _equal = false;
                        return _equal;
                    }
                }
                if (this.homeRecord!= null) {
                    if ((other.homeRecord == null)||(!this.homeRecord.equals(other.homeRecord))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.homeRecord == null)&&(other.homeRecord!= null)) {
                        _equal = false;
                        return _equal;
                    }
                }
                if (this.awayRecord!= null) {
                    if ((other.awayRecord == null)||(!this.awayRecord.equals(other.awayRecord))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.awayRecord == null)&&(other.awayRecord!= null)) {
                        _equal = false;
                        return _equal;
                    }
                }
                if (this.vsEastRecord!= null) {
                    if ((other.vsEastRecord == null)||(!this.vsEastRecord.equals(other.vsEastRecord))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.vsEastRecord == null)&&(other.vsEastRecord!= null)) {
                        _equal = false;
                        return _equal;
                    }
                }
                if (this.vsWestRecrod!= null) {
                    if ((other.vsWestRecrod == null)||(!this.vsWestRecrod.equals(other.vsWestRecrod))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.vsWestRecrod == null)&&(other.vsWestRecrod!= null)) {
                        _equal = false;
                        return _equal;
                    }
                }
            }
        }
        return _equal;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and, for each element, multiplies by 31 and adds its hash,
        // with null adding 0, so an all-null instance gives 31^6 = 887503681.
        return Arrays.hashCode(new Object[] {
            pointsFor, 
            pointsAgainst, 
            homeRecord, 
            awayRecord, 
            vsEastRecord,
            vsWestRecrod
        });
    }

    @Override
    public String toString() {
        String json = "";
        try {
            // If serialization throws, the exception is dropped and the empty string set above is
            // returned.
            json = mapper.writeValueAsString(this);
        } catch (final Exception ignored) {
        }
        return json;
    }

}
