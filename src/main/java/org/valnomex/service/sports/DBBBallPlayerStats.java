/*
 * Holds one player's basketball line (name, minutes, foulGoals, rebounds, assists, fouls, points)
 * with every value kept as a String, which Jackson writes in that order. Because nothing is
 * numeric here, two lines count as equal only when every value matches as text. equals runs seven
 * nested null-safe comparisons inline, hashCode folds the same seven fields, and toString renders
 * JSON through the shared mapper.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({ "name", "minutes", "foulGoals", "rebounds", "assists", "fouls", "points", })
public class DBBBallPlayerStats {

    private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String name;

    // Free text compared exactly, so "12:30" and "12:30.0" differ.
    public String minutes;

    public String foulGoals;

    public String rebounds;

    public String assists;

    public String fouls;

    public String points;

    @Override
    public Object clone() {
        return new DBBBallPlayerStats(this);
    }

    public DBBBallPlayerStats() {
    }

    // Each field is an immutable String, so copying the references is enough to make the clone
    // independent of the original.
    private DBBBallPlayerStats(DBBBallPlayerStats other) {
        this.name = other.name;
        this.minutes = other.minutes;
        this.foulGoals = other.foulGoals;
        this.rebounds = other.rebounds;
        this.assists = other.assists;
        this.fouls = other.fouls;
        this.points = other.points;
    }

    public String getName() {
        return name;
    }

    public String getMinutes() {
        return minutes;
    }

    public String getFoulGoals() {
        return foulGoals;
    }

    public String getRebounds() {
        return rebounds;
    }

    public String getAssists() {
        return assists;
    }

    public String getFouls() {
        return fouls;
    }

    public String getPoints() {
        return points;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (other == null) {
            result = false;
        } else {
            if (other instanceof DBBBallPlayerStats) {
                DBBBallPlayerStats that = ((DBBBallPlayerStats) other);
                result = this == that;
                if (!result) {
                    if (that == null) {
                        result = false;
                    } else {
                        // Fields are compared in declaration order, and the first one that differs
                        // sets false without checking the rest; both null counts as a match.
                        if (((this.name == null)&&(that.name == null))||((this.name!= null)&&this.name.equals(that.name))) {
                            if (((this.minutes == null)&&(that.minutes == null))||((this.minutes!= null)&&this.minutes.equals(that.minutes))) {
                                if (((this.foulGoals == null)&&(that.foulGoals == null))||((this.foulGoals!= null)&&this.foulGoals.equals(that.foulGoals))) {
                                    if (((this.rebounds == null)&&(that.rebounds == null))||((this.rebounds!= null)&&this.rebounds.equals(that.rebounds))) {
                                        if (((this.assists == null)&&(that.assists == null))||((this.assists!= null)&&this.assists.equals(that.assists))) {
                                            if (((this.fouls == null)&&(that.fouls == null))||((this.fouls!= null)&&this.fouls.equals(that.fouls))) {
                                                // Points are compared as text, so "20" and "20.0"
                                                // make two lines unequal.
                                                if (((this.points == null)&&(that.points == null))||((this.points!= null)&&this.points.equals(that.points))) {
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
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Each null field contributes 0; with all seven null, 31^7 overflows int and wraps to
        // 1742810335.
        return Arrays.hashCode(new Object[]{(this.name!= null)?this.name.hashCode():0,(this.minutes!= null)?this.minutes.hashCode():0,(this.foulGoals!= null)?this.foulGoals.hashCode():0,(this.rebounds!= null)?this.rebounds.hashCode():0,(this.assists!= null)?this.assists.hashCode():0,(this.fouls!= null)?this.fouls.hashCode():0,(this.points!= null)?this.points.hashCode():0});
    }

    @Override
    public String toString() {
        String toString;
        try {
            // If Jackson throws, the result is an empty string.
            toString = mapper.writeValueAsString(this);
        } catch (Exception ex) {
            toString = "";
        }
        return toString;
    }

}
