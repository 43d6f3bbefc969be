/*
 * Holds general team data (name, logo URL, short name, id, points, wins, losses, city) as public
 * fields that Jackson auto-detects, with a getter that returns each field unchanged. equals checks
 * identity and type, then hands off to fieldsEqual, which compares the eight fields in declaration
 * order; a field that is null on both sides counts as a match. hashCode hashes the same eight
 * fields, and each one is a String or Integer, so two instances that fieldsEqual accepts also get
 * the same hash. clone makes a shallow copy through the private copy constructor, and toString
 * renders the object as JSON through the shared lenient mapper.
 */
package org.valnomex.service.sports;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
* TeamInfo
* <p>
* General information about a team (e.g., team name, logo url)<br/>
*/
@JsonAutoDetect
@JsonPropertyOrder({"teamName","logoUrl","teamShortName","teamId","points","teamWins","teamLosses","city"})
public class TeamInfo {
    // One mapper shared by every instance and taken from JsonMappers.LENIENT; only toString uses
    // it.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public java.lang.String teamName;

    public java.lang.String logoUrl;

    public java.lang.String teamShortName;

    public java.lang.String teamId;

    // points, teamWins and teamLosses are boxed Integers, so null stands apart from zero: a team
    // with points null and one with points 0 are not equal under fieldsEqual.
    public java.lang.Integer points;

    public java.lang.Integer teamWins;

    public java.lang.Integer teamLosses;

    public java.lang.String city;

    @Override
    public Object clone(){
        // Builds the copy with the private copy constructor, not Object.clone, so the result is a
        // fresh TeamInfo whose fields point at the same String and Integer objects as this one.
        return new TeamInfo(this);
    }

    public java.lang. String getTeamName() {
        return teamName;
    }

    public java.lang. String getLogoUrl() {
        return logoUrl;
    }

    public java.lang. String getTeamShortName() {
        return teamShortName;
    }

    public java.lang. String getTeamId() {
        return teamId;
    }

    public java.lang. Integer getPoints() {
        return points;
    }

    public java.lang. Integer getTeamWins() {
        return teamWins;
    }

    public java.lang. Integer getTeamLosses() {
        return teamLosses;
    }

    public java.lang. String getCity() {
        return city;
    }


    @Override
    public boolean equals(Object other) {
        // Starts false, so any argument that is neither this same reference nor a TeamInfo yields
        // false.
        boolean _compare = false;
        if (this == other) {
            _compare = true;
        } else if (other != null && (other instanceof TeamInfo)) {
            // The instanceof test also rejects null, and it lets subclasses through to
            // fieldsEqual.
            _compare = fieldsEqual((TeamInfo) other);
        }
        return _compare;
    }
    
    // Declared final, so subclasses cannot change how equals compares fields. It returns false at
    // the first field that differs, checking in declaration order; for example, two teams with the
    // same name but different logoUrl fail at the second block and never reach teamShortName.
    public final boolean fieldsEqual(TeamInfo other) {
        boolean _compare = false;
        if (this == other) {
            _compare = true;
        } else if (other == null) {
            _compare = false;
        } else {
            //Field: teamName
            if ((teamName == null) && (other.teamName == null)) {
            } else {
                // Reached only when at least one side is non-null. A lone null on either side is a
                // mismatch, so the equals call below runs only when teamName is non-null and never
                // dereferences null.
                if ((teamName != null) && (other.teamName == null)) {
                    return false;
                }
                if ((other.teamName != null) && (teamName == null)) {
                    return false;
                }
                if (!teamName.equals(other.teamName)) {
                    return false;
                }
            }

            //Field: logoUrl
            if ((logoUrl == null) && (other.logoUrl == null)) {
            } else {
                if ((logoUrl != null) && (other.logoUrl == null)) {
                    return false;
                }
                if ((other.logoUrl != null) && (logoUrl == null)) {
                    return false;
                }
                if (!logoUrl.equals(other.logoUrl)) {
                    return false;
                }
            }

            //Field: teamShortName
            if ((teamShortName == null) && (other.teamShortName == null)) {
            } else {
                if ((teamShortName != null) && (other.teamShortName == null)) {
                    return false;
                }
                if ((other.teamShortName != null) && (teamShortName == null)) {
                    return false;
                }
                if (!teamShortName.equals(other.teamShortName)) {
                    return false;
                }
            }

            //Field: teamId
            if ((teamId == null) && (other.teamId == null)) {
            } else {
                if ((teamId != null) && (other.teamId == null)) {
                    return false;
                }
                if ((other.teamId != null) && (teamId == null)) {
                    return false;
                }
                if (!teamId.equals(other.teamId)) {
                    return false;
                }
            }

            //Field: points
            if ((points == null) && (other.points == null)) {
            } else {
                if ((points != null) && (other.points == null)) {
                    return false;
                }
                if ((other.points != null) && (points == null)) {
                    return false;
                }
                // Integer.equals compares values, so two separately boxed 12s match, while 12 and
                // 13 return false here.
                if (!points.equals(other.points)) {
                    return false;
                }
            }

            //Field: teamWins
            if ((teamWins == null) && (other.teamWins == null)) {
            } else {
                if ((teamWins != null) && (other.teamWins == null)) {
                    return false;
                }
                if ((other.teamWins != null) && (teamWins == null)) {
                    return false;
                }
                if (!teamWins.equals(other.teamWins)) {
                    return false;
                }
            }

            //Field: teamLosses
            if ((teamLosses == null) && (other.teamLosses == null)) {
            } else {
                if ((teamLosses != null) && (other.teamLosses == null)) {
                    return false;
                }
                if ((other.teamLosses != null) && (teamLosses == null)) {
                    return false;
                }
                if (!teamLosses.equals(other.teamLosses)) {
                    return false;
                }
            }

            //Field: city
            if ((city == null) && (other.city == null)) {
            } else {
                if ((city != null) && (other.city == null)) {
                    return false;
                }
                if ((other.city != null) && (city == null)) {
                    return false;
                }
                if (!city.equals(other.city)) {
                    return false;
                }
            }

            // Set only after every field block has passed without returning early.
            _compare = true;
        }
        return _compare;
    }

    // Leaves every field null; Jackson needs a no-argument constructor to create the instance
    // before it fills the fields.
    public TeamInfo() {
    }

    // Copies field references one by one. The source must be non-null, or the first read throws
    // NullPointerException.
    private TeamInfo(TeamInfo other) {
        teamName = other.teamName;
        logoUrl = other.logoUrl;
        teamShortName = other.teamShortName;
        teamId = other.teamId;
        points = other.points;
        teamWins = other.teamWins;
        teamLosses = other.teamLosses;
        city = other.city;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode accepts null elements, so unset fields hash without error. The field
        // order matches the property order, so instances with the same values produce the same
        // number.
        return java.util.Arrays.hashCode(new java.lang.Object[] {teamName,logoUrl,teamShortName,teamId,points,teamWins,teamLosses,city});
    }

    @Override
    public String toString() {
            String _serialize;
            try {
                // Serializes the public fields in the order given by JsonPropertyOrder.
                _serialize = mapper.writeValueAsString(this);
            } catch (Exception ex) {
                // Any serialization failure is swallowed, and the text becomes an empty string
                // instead of an exception.
                _serialize = "";
            }
            return _serialize;
    }

}
