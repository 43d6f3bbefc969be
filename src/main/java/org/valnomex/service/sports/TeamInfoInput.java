/*
 * Carries a request about one team: its name, plus the sport and league it belongs to, as public
 * fields that Jackson auto-detects. equals checks identity, null and type, then compares the three
 * fields in declaration order, treating null on both sides as a match and returning false at the
 * first difference. hashCode covers the same three fields so that it agrees with equals. clone
 * makes a shallow copy, and toString returns the lenient mapper's JSON, or an empty string if
 * serialization fails.
 */
package org.valnomex.service.sports;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class TeamInfoInput {
    /**
     * Serialization uses the lenient mapper held by JsonMappers.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /* the team the user is interested in*/
    public java.lang.String teamName;

    /**
     * Compared through Sport's own equals and hashed through its hashCode.
     */
    public Sport sport;

    public League league;

    @Override
    public Object clone(){
        // Returns a new instance built by the private copy constructor; the copy references the
        // same Sport and League objects.
        return new TeamInfoInput(this);
    }

    public java.lang. String getTeamName() {
        return teamName;
    }

    public Sport getSport() {
        return sport;
    }

    public League getLeague() {
        return league;
    }


    @Override
    public boolean equals(Object other) {
        boolean _compare = false;
        if (this == other) {
            _compare = true;
        } else if (other == null) {
            _compare = false;
        } else if (other instanceof TeamInfoInput) {
            TeamInfoInput _other = ((TeamInfoInput) other);
            if (this == _other) {
                _compare = true;
            } else if (_other == null) {
                _compare = false;
            } else {
                //Field: teamName
                if ((teamName == null) && (_other.teamName == null)) {

                } else {
                    // A null on just one side means the objects differ, and the equals call below
                    // only runs when both are non-null.
                    if ((teamName != null) && (_other.teamName == null)) {
                        return false;
                    }
                    if ((_other.teamName != null) && (teamName == null)) {
                        return false;
                    }
                    if (!teamName.equals(_other.teamName)) {
                        return false;
                    }
                }

                //Field: sport
                if ((sport == null) && (_other.sport == null)) {

                } else {
                    if ((sport != null) && (_other.sport == null)) {
                        return false;
                    }
                    if ((_other.sport != null) && (sport == null)) {
                        return false;
                    }
                    // The result depends on Sport.equals; for identical references it is true
                    // whatever Sport defines.
                    if (!sport.equals(_other.sport)) {
                        return false;
                    }
                }

                //Field: league
                if ((league == null) && (_other.league == null)) {

                } else {
                    if ((league != null) && (_other.league == null)) {
                        return false;
                    }
                    if ((_other.league != null) && (league == null)) {
                        return false;
                    }
                    if (!league.equals(_other.league)) {
                        return false;
                    }
                }

                // Only reached when teamName, sport and league have all matched.
                _compare = true;
            }
        }
        return _compare;
    }

    /**
     * No-argument constructor that leaves all three fields null, for Jackson to call before it
     * sets fields.
     */
    public TeamInfoInput() {
    }

    private TeamInfoInput(TeamInfoInput other) {
        teamName = other.teamName;
        sport = other.sport;
        league = other.league;
    }

    @Override
    public int hashCode() {
        // Hashes teamName, sport and league, the same fields equals compares, so equal requests
        // fall in the same hash bucket.
        return java.util.Arrays.hashCode(new java.lang.Object[] {teamName,sport,league});
    }

    @Override
    public String toString() {
            String _serialize;
            try {
                _serialize = mapper.writeValueAsString(this);
            } catch (Exception ex) {
                // A failed serialization returns an empty string rather than an exception.
                _serialize = "";
            }
            return _serialize;
    }

}
