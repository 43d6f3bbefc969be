/*
 * Holds goals for and against as nullable Integers, plus three record strings, for one team as a
 * mutable value object. equals checks the type and delegates to fieldsEqual, which compares the
 * five fields in order and treats two nulls as equal. hashCode uses the same five fields, so it
 * agrees with equals. toString serialises to JSON through one static mapper, and clone copies via
 * a private constructor.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * The JSON lists goals first, then awayRecord before homeRecord, then shootoutRecord; each name
 * matches a public field and its getter, so each value appears once.
 */
@JsonAutoDetect
@JsonPropertyOrder({ 
    "goalsFor", 
    "goalsAgainst", 
    "awayRecord", 
    "homeRecord",
    "shootoutRecord"
})
public class NHLTeamStats {

    private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    // Public and mutable; any field may be null, and the record strings are stored as given
    // without parsing.
    public Integer goalsFor;
    public Integer goalsAgainst;
    public String awayRecord;
    public String homeRecord;
    public String shootoutRecord;

    // Returns a copy from the private constructor instead of Object.clone; no Cloneable
    // declaration is needed for this path.
    @Override
    public Object clone() {
        return new NHLTeamStats(this);
    }

    public NHLTeamStats() {
        super();
    }

    private NHLTeamStats(NHLTeamStats stats) {
        super();
        goalsFor = stats.goalsFor;
        goalsAgainst = stats.goalsAgainst;
        awayRecord = stats.awayRecord;
        homeRecord = stats.homeRecord;
        shootoutRecord = stats.shootoutRecord;
    }

    public Integer getGoalsFor() {
        return goalsFor;
    }

    public Integer getGoalsAgainst() {
        return goalsAgainst;
    }

    public String getAwayRecord() {
        return awayRecord;
    }

    public String getHomeRecord() {
        return homeRecord;
    }

    public String getShootoutRecord() {
        return shootoutRecord;
    }

    @Override
    public boolean equals(Object obj) {
        boolean _equal = false;
        if (this == obj) {
            _equal = true;
        } else {
            // Anything that is not an instance, null included, leaves the result false.
            if (((obj!= null)&&(obj instanceof NHLTeamStats))) {
                _equal = fieldsEqual(((NHLTeamStats) obj));
            }
        }
        return _equal;
    }

    // The same reference returns true and a null argument false before any field is read;
    // otherwise the first differing field ends the check.
    public final boolean fieldsEqual(NHLTeamStats other) {
        boolean _equal = true;
        if (this!= other) {
            if (other == null) {
                _equal = false;
            } else {
                // A set value must equal other's set value, and a null value must face a null;
                // Integer and String both compare by content here.
                if (this.goalsFor!= null) {
                    if ((other.goalsFor == null)||(!this.goalsFor.equals(other.goalsFor))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.goalsFor == null)&&(other.goalsFor!= null)) {
                        _equal = false;
                        return _equal;
                    }
                }
                if (this.goalsAgainst!= null) {
                    if ((other.goalsAgainst == null)||(!this.goalsAgainst.equals(other.goalsAgainst))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.goalsAgainst == null)&&(other.goalsAgainst!= null)) {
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
                if (this.shootoutRecord!= null) {
                    if ((other.shootoutRecord == null)||(!this.shootoutRecord.equals(other.shootoutRecord))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.shootoutRecord == null)&&(other.shootoutRecord!= null)) {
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
        // With all five fields null, starting at 1 and multiplying by 31 per element while adding
        // 0 for each null gives 31^5 = 28629151; any set field adds its own hash at its position.
        return Arrays.hashCode(new Object[] {
            goalsFor, 
            goalsAgainst, 
            awayRecord, 
            homeRecord,
            shootoutRecord
        });
    }

    @Override
    public String toString() {
        String json = "";
        try {
            // A thrown exception is discarded and the empty string returned.
            json = mapper.writeValueAsString(this);
        } catch (final Exception ignored) {
        }
        return json;
    }

}
