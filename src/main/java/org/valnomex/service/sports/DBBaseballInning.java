/*
 * Represents one inning as a label plus home and away runs held as text, with snake_case field
 * names that serve as the JSON keys. Equality, hashing and JSON output all cover the same three
 * fields in name, home, away order.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({ "name", "home_team_runs", "away_team_runs", })
public class DBBaseballInning {

    private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String name;

    // Runs are Strings, so "0" and "00" compare as different values.
    public String home_team_runs;

    public String away_team_runs;

    @Override
    public Object clone() {
        return new DBBaseballInning(this);
    }

    public DBBaseballInning() {
    }

    // Copying the three immutable String references gives an independent clone.
    private DBBaseballInning(DBBaseballInning other) {
        this.name = other.name;
        this.home_team_runs = other.home_team_runs;
        this.away_team_runs = other.away_team_runs;
    }

    public String getName() {
        return name;
    }

    public String getHome_team_runs() {
        return home_team_runs;
    }

    public String getAway_team_runs() {
        return away_team_runs;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (other == null) {
            result = false;
        } else {
            if (other instanceof DBBaseballInning) {
                DBBaseballInning that = ((DBBaseballInning) other);
                result = this == that;
                if (!result) {
                    if (that == null) {
                        result = false;
                    } else {
                        // The name is checked first, then home runs, then away runs; the first
                        // difference decides false.
                        if (((this.name == null)&&(that.name == null))||((this.name!= null)&&this.name.equals(that.name))) {
                            if (((this.home_team_runs == null)&&(that.home_team_runs == null))||((this.home_team_runs!= null)&&this.home_team_runs.equals(that.home_team_runs))) {
                                if (((this.away_team_runs == null)&&(that.away_team_runs == null))||((this.away_team_runs!= null)&&this.away_team_runs.equals(that.away_team_runs))) {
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
        // With every field null the hash is 31^3 = 29791, because each null contributes 0.
        return Arrays.hashCode(new Object[]{(this.name!= null)?this.name.hashCode():0,(this.home_team_runs!= null)?this.home_team_runs.hashCode():0,(this.away_team_runs!= null)?this.away_team_runs.hashCode():0});
    }

    @Override
    public String toString() {
        String toString;
        try {
            // Any serialization exception becomes an empty string.
            toString = mapper.writeValueAsString(this);
        } catch (Exception ex) {
            toString = "";
        }
        return toString;
    }

}
