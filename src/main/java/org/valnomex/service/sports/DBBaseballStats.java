/*
 * Aggregates a baseball game's state: the ordered innings, home and away team totals, and the
 * current number of outs. equals defers to fieldsEqual, which compares innings by list equality
 * (and so by DBBaseballInning.equals), team totals through BaseballTeamTotalStats.equalsFields,
 * and outs by value. hashCode and toString cover the same four fields.
 */
package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({ "innings", "homeTeamStats", "awayTeamStats", "currOuts", })
public class DBBaseballStats {

    private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    // Order matters: list equality pairs innings by position, so equal innings in a different
    // order make two stats unequal.
    public List<DBBaseballInning> innings;

    public BaseballTeamTotalStats homeTeamStats;

    public BaseballTeamTotalStats awayTeamStats;

    // Nullable; a null count equals only another null count.
    public Integer currOuts;

    @Override
    public Object clone() {
        return new DBBaseballStats(this);
    }

    public DBBaseballStats() {
    }

    // The innings list and both team-total objects are shared with the original, so a change to
    // either instance's innings or totals is visible through the other.
    private DBBaseballStats(DBBaseballStats other) {
        this.innings = other.innings;
        this.homeTeamStats = other.homeTeamStats;
        this.awayTeamStats = other.awayTeamStats;
        this.currOuts = other.currOuts;
    }

    public List<DBBaseballInning> getInnings() {
        return innings;
    }

    public BaseballTeamTotalStats getHomeTeamStats() {
        return homeTeamStats;
    }

    public BaseballTeamTotalStats getAwayTeamStats() {
        return awayTeamStats;
    }

    public Integer getCurrOuts() {
        return currOuts;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else {
            if (other!= null) {
                if (other instanceof DBBaseballStats) {
                    DBBaseballStats that = ((DBBaseballStats) other);
                    result = this.fieldsEqual(that);
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    // Handles identity and null itself so callers can use it directly; it checks innings, home
    // totals, away totals and outs in that order and stops at the first mismatch.
    public final boolean fieldsEqual(DBBaseballStats that) {
        boolean result;
        if (this == that) {
            result = true;
        } else if (that == null) {
            result = false;
        } else {
            if (((this.innings == null)&&(that.innings == null))||((this.innings!= null)&&this.innings.equals(that.innings))) {
                // Both sides are null-checked because equalsFields is called directly; one null
                // and one non-null total give false.
                if (((this.homeTeamStats == null)&&(that.homeTeamStats == null))||((this.homeTeamStats!= null)&&(that.homeTeamStats!= null)&&this.homeTeamStats.equalsFields(that.homeTeamStats))) {
                    if (((this.awayTeamStats == null)&&(that.awayTeamStats == null))||((this.awayTeamStats!= null)&&(that.awayTeamStats!= null)&&this.awayTeamStats.equalsFields(that.awayTeamStats))) {
                        if (((this.currOuts == null)&&(that.currOuts == null))||((this.currOuts!= null)&&this.currOuts.equals(that.currOuts))) {
                            result = true;
                        } else {
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // With all four fields null the hash is 31^4 = 923521.
        return Arrays.hashCode(new Object[]{(this.innings!= null)?this.innings.hashCode():0,(this.homeTeamStats!= null)?this.homeTeamStats.hashCode():0,(this.awayTeamStats!= null)?this.awayTeamStats.hashCode():0,(this.currOuts!= null)?this.currOuts.hashCode():0});
    }

    @Override
    public String toString() {
        String toString;
        try {
            // Falls back to an empty string when Jackson fails.
            toString = mapper.writeValueAsString(this);
        } catch (Exception ex) {
            toString = "";
        }
        return toString;
    }

}
