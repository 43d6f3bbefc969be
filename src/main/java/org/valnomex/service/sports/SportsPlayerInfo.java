/*
 * Carries one player's profile as a mutable bean whose public fields are also exposed through
 * getters. The fields are playerId, sport, firstName, lastName, dob, height, weight, team,
 * location, position, league and update time. Jackson writes the twelve properties in the fixed
 * order declared on the class, and toString returns that JSON from a static mapper shared by every
 * instance. equals walks the fields in declaration order, stops at the first mismatch and treats
 * two nulls as a match; hashCode folds the same twelve fields. clone copies only the top level, so
 * the Location object stays shared.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"playerId", "sport", "firstName", "lastName", "dob", "heightInches", "weightPounds", "teamName", "location", "position", "league", "updatedAt"})
public class SportsPlayerInfo {
    public SportsPlayerInfo() {

    }

    // This is a shallow copy. Strings, Longs and Doubles are immutable, so sharing them changes
    // nothing, but location is the same object in both instances, and mutating it through the
    // clone also changes the source.
    private SportsPlayerInfo(SportsPlayerInfo other) {
        this.playerId = other.playerId;
        this.sport = other.sport;
        this.firstName = other.firstName;
        this.lastName = other.lastName;
        this.dob = other.dob;
        this.heightInches = other.heightInches;
        this.weightPounds = other.weightPounds;
        this.teamName = other.teamName;
        this.location = other.location;
        this.position = other.position;
        this.league = other.league;
        this.updatedAt = other.updatedAt;

    }

    @Override
    public Object clone() {
        return new SportsPlayerInfo(this);
    }

    public String playerId;
    public String sport;
    public String firstName;
    public String lastName;
    // These fields are boxed, so an absent value stays null instead of defaulting to 0; equals and
    // hashCode both accept null here.
    public Long dob;
    public Double heightInches;
    public Double weightPounds;
    public String teamName;
    public Location location;
    public String position;
    public String league;
    public Long updatedAt;

    public String getPlayerId() {
        return this.playerId;
    }

    public String getSport() {
        return this.sport;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public Long getDob() {
        return this.dob;
    }

    public Double getHeightInches() {
        return this.heightInches;
    }

    public Double getWeightPounds() {
        return this.weightPounds;
    }

    public String getTeamName() {
        return this.teamName;
    }

    public Location getLocation() {
        return this.location;
    }

    public String getPosition() {
        return this.position;
    }

    public String getLeague() {
        return this.league;
    }

    public Long getUpdatedAt() {
        return this.updatedAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        else if (obj == null) {
            return false;
        }
        else if (obj instanceof SportsPlayerInfo) {
            // Because of the instanceof test, an instance of a subclass can compare equal to a
            // SportsPlayerInfo whose fields all match.
            SportsPlayerInfo typedObj = (SportsPlayerInfo) obj;
            if (this == typedObj) {
                return true;
            }

            if (typedObj == null) {
                return false;
            }

            // The outer test skips the field when both sides are null. The two inner tests reject
            // a null on one side only, so playerId.equals is never called on null.
            if (this.playerId != null || typedObj.playerId != null) {
                if (this.playerId != null && typedObj.playerId == null) {
                    return false;
                }

                if (typedObj.playerId != null && this.playerId == null) {
                    return false;
                }

                if (!this.playerId.equals(typedObj.playerId)) {
                    return false;
                }
            }

            if (this.sport != null || typedObj.sport != null) {
                if (this.sport != null && typedObj.sport == null) {
                    return false;
                }

                if (typedObj.sport != null && this.sport == null) {
                    return false;
                }

                if (!this.sport.equals(typedObj.sport)) {
                    return false;
                }
            }

            if (this.firstName != null || typedObj.firstName != null) {
                if (this.firstName != null && typedObj.firstName == null) {
                    return false;
                }

                if (typedObj.firstName != null && this.firstName == null) {
                    return false;
                }

                if (!this.firstName.equals(typedObj.firstName)) {
                    return false;
                }
            }

            if (this.lastName != null || typedObj.lastName != null) {
                if (this.lastName != null && typedObj.lastName == null) {
                    return false;
                }

                if (typedObj.lastName != null && this.lastName == null) {
                    return false;
                }

                if (!this.lastName.equals(typedObj.lastName)) {
                    return false;
                }
            }

            if (this.dob != null || typedObj.dob != null) {
                if (this.dob != null && typedObj.dob == null) {
                    return false;
                }

                if (typedObj.dob != null && this.dob == null) {
                    return false;
                }

                if (!this.dob.equals(typedObj.dob)) {
                    return false;
                }
            }

            if (this.heightInches != null || typedObj.heightInches != null) {
                if (this.heightInches != null && typedObj.heightInches == null) {
                    return false;
                }

                if (typedObj.heightInches != null && this.heightInches == null) {
                    return false;
                }

                // Double.equals compares bit patterns, so NaN matches NaN and 0.0 differs from
                // -0.0, unlike ==. For example, 72.0 against 72.0 passes, while 72.0 against 72.5
                // returns false here.
                if (!this.heightInches.equals(typedObj.heightInches)) {
                    return false;
                }
            }

            if (this.weightPounds != null || typedObj.weightPounds != null) {
                if (this.weightPounds != null && typedObj.weightPounds == null) {
                    return false;
                }

                if (typedObj.weightPounds != null && this.weightPounds == null) {
                    return false;
                }

                if (!this.weightPounds.equals(typedObj.weightPounds)) {
                    return false;
                }
            }

            if (this.teamName != null || typedObj.teamName != null) {
                if (this.teamName != null && typedObj.teamName == null) {
                    return false;
                }

                if (typedObj.teamName != null && this.teamName == null) {
                    return false;
                }

                if (!this.teamName.equals(typedObj.teamName)) {
                    return false;
                }
            }

            if (this.location != null || typedObj.location != null) {
                if (this.location != null && typedObj.location == null) {
                    return false;
                }

                if (typedObj.location != null && this.location == null) {
                    return false;
                }

                // Location is compared with equalsFields rather than equals, so this check follows
                // whatever that method counts as a match.
                if (!this.location.equalsFields(typedObj.location)) {
                    return false;
                }
            }

            if (this.position != null || typedObj.position != null) {
                if (this.position != null && typedObj.position == null) {
                    return false;
                }

                if (typedObj.position != null && this.position == null) {
                    return false;
                }

                if (!this.position.equals(typedObj.position)) {
                    return false;
                }
            }

            if (this.league != null || typedObj.league != null) {
                if (this.league != null && typedObj.league == null) {
                    return false;
                }

                if (typedObj.league != null && this.league == null) {
                    return false;
                }

                if (!this.league.equals(typedObj.league)) {
                    return false;
                }
            }

            if (this.updatedAt != null || typedObj.updatedAt != null) {
                if (this.updatedAt != null && typedObj.updatedAt == null) {
                    return false;
                }

                if (typedObj.updatedAt != null && this.updatedAt == null) {
                    return false;
                }

                if (!this.updatedAt.equals(typedObj.updatedAt)) {
                    return false;
                }
            }

            // This line is reached only when every field passed its check, meaning it was either
            // null on both sides or matching.
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the twelve fields in this order as h = 31*h + fieldHash, starting
        // from h = 1, with null counting as 0 and int overflow wrapping. Reordering the array
        // changes every hash.
        return Arrays.hashCode(new Object[] {this.playerId, this.sport, this.firstName, this.lastName, this.dob, this.heightInches, this.weightPounds, this.teamName, this.location, this.position, this.league, this.updatedAt});
    }

    // The mapper is static and final, so one mapper from JsonMappers.LENIENT is obtained when the
    // class loads and is reused by every toString call.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public String toString() {
        // This value is returned unchanged if writeValueAsString throws; the catch drops the
        // exception, so callers get an empty string rather than an error.
        String json = "";
        try {
             json = mapper.writeValueAsString(this); 
        } catch(Exception ex) {
        }

        return json;
    }
}
