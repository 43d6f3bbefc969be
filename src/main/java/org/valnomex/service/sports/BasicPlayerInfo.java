/*
 * Holds a player's first and last name, birth time, height, weight and team as a JSON-mapped value
 * object whose public fields Jackson writes in the order the property list gives. equals checks
 * all six fields null-safely, and hands the team to TeamInfo's own fieldsEqual. hashCode folds the
 * same six fields, and toString renders the object as JSON through the shared mapper. clone yields
 * a field-by-field copy that shares the same TeamInfo instance.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({ "firstName", "lastName", "utcDOB", "height", "weight", "team", })
public class BasicPlayerInfo {

    // A single mapper, taken from the LENIENT entry of JsonMappers, is shared by every instance
    // and used only by toString.
    private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String firstName;

    public String lastName;

    // Boxed so it can be null; in equals a null here matches only another null, and in hashCode it
    // contributes 0.
    public Long utcDOB;

    // Height and weight are free text, so equality is an exact string match: "180" and "180 cm"
    // count as different.
    public String height;

    public String weight;

    public TeamInfo team;

    @Override
    public Object clone() {
        return new BasicPlayerInfo(this);
    }

    public BasicPlayerInfo() {
    }

    // Assigns each reference rather than duplicating it, so the clone and the original point at
    // the same TeamInfo object and a change made through one is seen through the other.
    private BasicPlayerInfo(BasicPlayerInfo other) {
        this.firstName = other.firstName;
        this.lastName = other.lastName;
        this.utcDOB = other.utcDOB;
        this.height = other.height;
        this.weight = other.weight;
        this.team = other.team;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Long getUtcDOB() {
        return utcDOB;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public TeamInfo getTeam() {
        return team;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (other == null) {
            result = false;
        } else {
            if (other instanceof BasicPlayerInfo) {
                BasicPlayerInfo that = ((BasicPlayerInfo) other);
                result = this == that;
                if (!result) {
                    if (that == null) {
                        result = false;
                    } else {
                        // Each level accepts either both fields null or a non-null left field
                        // equal to the right one; the first mismatch sets false and skips the
                        // remaining fields. For firstName "Ann" against null, "Ann".equals(null)
                        // is false, so the result is false.
                        if (((this.firstName == null)&&(that.firstName == null))||((this.firstName!= null)&&this.firstName.equals(that.firstName))) {
                            if (((this.lastName == null)&&(that.lastName == null))||((this.lastName!= null)&&this.lastName.equals(that.lastName))) {
                                if (((this.utcDOB == null)&&(that.utcDOB == null))||((this.utcDOB!= null)&&this.utcDOB.equals(that.utcDOB))) {
                                    if (((this.height == null)&&(that.height == null))||((this.height!= null)&&this.height.equals(that.height))) {
                                        if (((this.weight == null)&&(that.weight == null))||((this.weight!= null)&&this.weight.equals(that.weight))) {
                                            // Both teams are null-checked here because fieldsEqual
                                            // is called directly instead of through equals; two
                                            // non-null teams are then compared field by field by
                                            // TeamInfo.
                                            if (((this.team == null)&&(that.team == null))||((this.team!= null)&&(that.team!= null)&&this.team.fieldsEqual(that.team))) {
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
        // Each field's hash, or 0 for null, goes into an array that Arrays.hashCode folds as 31
        // times the running value plus the element, starting from 1; with all six fields null this
        // gives 31^6 = 887503681.
        return Arrays.hashCode(new Object[]{(this.firstName!= null)?this.firstName.hashCode():0,(this.lastName!= null)?this.lastName.hashCode():0,(this.utcDOB!= null)?this.utcDOB.hashCode():0,(this.height!= null)?this.height.hashCode():0,(this.weight!= null)?this.weight.hashCode():0,(this.team!= null)?this.team.hashCode():0});
    }

    @Override
    public String toString() {
        String toString;
        try {
            // Any exception from serialization is caught and turned into an empty string, so a
            // failure to render never propagates out of toString.
            toString = mapper.writeValueAsString(this);
        } catch (Exception ex) {
            toString = "";
        }
        return toString;
    }

}
