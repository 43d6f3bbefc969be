/*
 * Holds fourteen nullable Integer counters for one team as a mutable value object: goals for and
 * against, plus home, away, overtime and shootout tallies. The public fields are the single source
 * for every operation. clone copies them, and equals checks the type and passes to fieldsEqual,
 * which compares them one by one in declaration order. hashCode combines them in that same order.
 * toString serialises the object to JSON with a mapper shared across instances, and the property
 * order annotation fixes the key order of that output.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * The fourteen names match both the public fields and the getters Jackson 1.x detects, so each
 * counter appears once in the JSON, in exactly this order; a field left out of this list would
 * still be written, after the listed ones.
 */
@JsonAutoDetect
@JsonPropertyOrder({ 
    "goalsFor", 
    "goalsAgainst", 
    "awayWins", 
    "awayLosses", 
    "awayOvertimeLosses",
    "awayShootoutLosses",
    "homeWins",
    "homeLosses",
    "homeOvertimeLosses",
    "homeShootoutLosses",
    "shootoutWins",
    "overtimeWins",
    "shootoutLosses",
    "overtimeLosses"
})
public class NHLDBTeamStats {

    // Created once at class load and read only by toString, so one mapper serves every instance.
    private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
    // No field has a default or a range check: any counter may be null, negative or inconsistent
    // with the others, and equals, hashCode and toString accept all of these without complaint.
    public Integer goalsFor;
    public Integer goalsAgainst;
    public Integer awayWins;
    public Integer awayLosses;
    public Integer awayOvertimeLosses;
    public Integer awayShootoutLosses;
    public Integer homeWins;
    public Integer homeLosses;
    public Integer homeOvertimeLosses;
    public Integer homeShootoutLosses;
    public Integer shootoutWins;
    public Integer overtimeWins;
    public Integer shootoutLosses;
    public Integer overtimeLosses;

    // Returns a fresh object from the private copy constructor rather than Object.clone; the class
    // does not declare Cloneable, and this path does not need it. Callers receive Object and must
    // cast.
    @Override
    public Object clone() {
        return new NHLDBTeamStats(this);
    }

    public NHLDBTeamStats() {
        super();
    }

    // Field-by-field reference copy covering all fourteen counters; a field added to the class has
    // to be added here as well, or clones will carry null for it.
    private NHLDBTeamStats(NHLDBTeamStats stats) {
        super();
        goalsFor = stats.goalsFor;
        goalsAgainst = stats.goalsAgainst;
        awayWins = stats.awayWins;
        awayLosses = stats.awayLosses;
        awayOvertimeLosses = stats.awayOvertimeLosses;
        awayShootoutLosses = stats.awayShootoutLosses;
        homeWins = stats.homeWins;
        homeLosses = stats.homeLosses;
        homeOvertimeLosses = stats.homeOvertimeLosses;
        homeShootoutLosses = stats.homeShootoutLosses;
        shootoutWins = stats.shootoutWins;
        overtimeWins = stats.overtimeWins;
        shootoutLosses = stats.shootoutLosses;
        overtimeLosses = stats.overtimeLosses;
    }

    // Each getter returns its field as is, null included; together with the public fields they
    // give Jackson one property per name.
    public Integer getGoalsFor() {
        return goalsFor;
    }

    public Integer getGoalsAgainst() {
        return goalsAgainst;
    }

    public Integer getAwayWins() {
        return awayWins;
    }

    public Integer getAwayLosses() {
        return awayLosses;
    }

    public Integer getAwayOvertimeLosses() {
        return awayOvertimeLosses;
    }

    public Integer getAwayShootoutLosses() {
        return awayShootoutLosses;
    }

    public Integer getHomeWins() {
        return homeWins;
    }

    public Integer getHomeLosses() {
        return homeLosses;
    }

    public Integer getHomeOvertimeLosses() {
        return homeOvertimeLosses;
    }

    public Integer getHomeShootoutLosses() {
        return homeShootoutLosses;
    }

    public Integer getShootoutWins() {
        return shootoutWins;
    }

    public Integer getOvertimeWins() {
        return overtimeWins;
    }

    public Integer getShootoutLosses() {
        return shootoutLosses;
    }

    public Integer getOvertimeLosses() {
        return overtimeLosses;
    }

    @Override
    public boolean equals(Object obj) {
        boolean _equal = false;
        if (this == obj) {
            _equal = true;
        } else {
            // Only another instance of this type reaches fieldsEqual; for anything else, including
            // null, the result stays false.
            if (((obj!= null)&&(obj instanceof NHLDBTeamStats))) {
                _equal = fieldsEqual(((NHLDBTeamStats) obj));
            }
        }
        return _equal;
    }

    // Can be called directly with a typed argument: the same reference gives true and null gives
    // false. Otherwise the fourteen counters are checked in declaration order, stopping at the
    // first that differs.
    public final boolean fieldsEqual(NHLDBTeamStats other) {
        boolean _equal = true;
        if (this!= other) {
            if (other == null) {
                _equal = false;
            } else {
                // A non-null counter matches only a non-null counter of equal value;
                // Integer.equals compares values, so two separately boxed 300s count as equal even
                // though they are different objects.
                if (this.goalsFor!= null) {
                    if ((other.goalsFor == null)||(!this.goalsFor.equals(other.goalsFor))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    // Reached only when this counter is null, so other alone decides: null there
                    // is a match and the walk moves on, while any value there is a mismatch.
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
                if (this.awayWins!= null) {
                    if ((other.awayWins == null)||(!this.awayWins.equals(other.awayWins))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.awayWins == null)&&(other.awayWins!= null)) {
                        _equal = false;
                        return _equal;
                    }
                }
                if (this.awayLosses!= null) {
                    if ((other.awayLosses == null)||(!this.awayLosses.equals(other.awayLosses))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.awayLosses == null)&&(other.awayLosses!= null)) {
                        _equal = false;
                        return _equal;
                    }
                }
                if (this.awayOvertimeLosses!= null) {
                    if ((other.awayOvertimeLosses == null)||(!this.awayOvertimeLosses.equals(other.awayOvertimeLosses))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.awayOvertimeLosses == null)&&(other.awayOvertimeLosses!= null)) {
                        _equal = false;
                        return _equal;
                    }
                }
                if (this.awayShootoutLosses!= null) {
                    if ((other.awayShootoutLosses == null)||(!this.awayShootoutLosses.equals(other.awayShootoutLosses))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.awayShootoutLosses == null)&&(other.awayShootoutLosses!= null)) {
                        _equal = false;
                        return _equal;
                    }
                }
                if (this.homeWins!= null) {
                    if ((other.homeWins == null)||(!this.homeWins.equals(other.homeWins))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.homeWins == null)&&(other.homeWins!= null)) {
                        _equal = false;
                        return _equal;
                    }
                }
                if (this.homeLosses!= null) {
                    if ((other.homeLosses == null)||(!this.homeLosses.equals(other.homeLosses))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.homeLosses == null)&&(other.homeLosses!= null)) {
                        _equal = false;
                        return _equal;
                    }
                }
                if (this.homeOvertimeLosses!= null) {
                    if ((other.homeOvertimeLosses == null)||(!this.homeOvertimeLosses.equals(other.homeOvertimeLosses))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.homeOvertimeLosses == null)&&(other.homeOvertimeLosses!= null)) {
                        _equal = false;
                        return _equal;
                    }
                }
                if (this.homeShootoutLosses!= null) {
                    if ((other.homeShootoutLosses == null)||(!this.homeShootoutLosses.equals(other.homeShootoutLosses))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.homeShootoutLosses == null)&&(other.homeShootoutLosses!= null)) {
                        _equal = false;
                        return _equal;
                    }
                }
                if (this.shootoutWins!= null) {
                    if ((other.shootoutWins == null)||(!this.shootoutWins.equals(other.shootoutWins))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.shootoutWins == null)&&(other.shootoutWins!= null)) {
                        _equal = false;
                        return _equal;
                    }
                }
                if (this.overtimeWins!= null) {
                    if ((other.overtimeWins == null)||(!this.overtimeWins.equals(other.overtimeWins))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.overtimeWins == null)&&(other.overtimeWins!= null)) {
                        _equal = false;
                        return _equal;
                    }
                }
                if (this.shootoutLosses!= null) {
                    if ((other.shootoutLosses == null)||(!this.shootoutLosses.equals(other.shootoutLosses))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.shootoutLosses == null)&&(other.shootoutLosses!= null)) {
                        _equal = false;
                        return _equal;
                    }
                }
                // Last block: two objects that differ only in overtimeLosses pass all thirteen
                // earlier checks before returning false here.
                if (this.overtimeLosses!= null) {
                    if ((other.overtimeLosses == null)||(!this.overtimeLosses.equals(other.overtimeLosses))) {
                        _equal = false;
                        return _equal;
                    }
                } else {
                    if ((this.overtimeLosses == null)&&(other.overtimeLosses!= null)) {
                        _equal = false;
                        return _equal;
                    }
                }
            }
        }
        // Still true when every pair matched, including pairs that were both null.
        return _equal;
    }

    @Override
    public int hashCode() {
        // Uses the same fields in the same order as fieldsEqual, so equal objects always share a
        // hash. Arrays.hashCode multiplies a running int by 31 before adding each element's hash,
        // with null adding 0. The arithmetic wraps, so with fourteen elements the first counter is
        // weighted by 31^13 modulo 2^32.
        return Arrays.hashCode(new Object[] {
            goalsFor, 
            goalsAgainst, 
            awayWins, 
            awayLosses, 
            awayOvertimeLosses,
            awayShootoutLosses,
            homeWins,
            homeLosses,
            homeOvertimeLosses,
            homeShootoutLosses,
            shootoutWins,
            overtimeWins,
            shootoutLosses,
            overtimeLosses
        });
    }

    @Override
    public String toString() {
        String json = "";
        try {
            // Any exception from the mapper is caught and ignored, so toString never throws from
            // serialisation; a failure shows only as the empty string left in json.
            json = mapper.writeValueAsString(this);
        } catch (final Exception ignored) {
        }
        return json;
    }
}
