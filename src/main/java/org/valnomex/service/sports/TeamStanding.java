/*
 * Groups standings for three leagues in separate slots, one each for the NHL, MLB and NBA standing
 * types, serialized in that order; any slot can be null. equals checks identity and type, then
 * calls fieldsEqual, which compares each non-null slot through that type's own comparison method:
 * fieldsEqual for the NHL and NBA slots and equalsFields for the MLB slot. hashCode hashes the
 * three slots through their own hashCode methods. clone copies the three references into a new
 * instance, and toString returns lenient-mapper JSON, or an empty string on failure.
 */
package org.valnomex.service.sports;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"nhlTeamStandings","mlbTeamStandings","nbaTeamStandings"})
public class TeamStanding {
    // One mapper shared by every instance and used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    // Each slot holds one league's standings object; when the others are null, equality depends on
    // the set slot alone.
    public NHLTeamStanding nhlTeamStandings;

    public MLBTeamStanding mlbTeamStandings;

    public NBATeamStanding nbaTeamStandings;

    @Override
    public Object clone(){
        return new TeamStanding(this);
    }

    public NHLTeamStanding getNhlTeamStandings() {
        return nhlTeamStandings;
    }

    public MLBTeamStanding getMlbTeamStandings() {
        return mlbTeamStandings;
    }

    public NBATeamStanding getNbaTeamStandings() {
        return nbaTeamStandings;
    }


    @Override
    public boolean equals(Object other) {
        boolean _compare = false;
        if (this == other) {
            _compare = true;
        } else if (other != null && (other instanceof TeamStanding)) {
            // Null or another type leaves _compare false; subclasses reach fieldsEqual.
            _compare = fieldsEqual((TeamStanding) other);
        }
        return _compare;
    }
    
    // Final, so subclasses cannot change how equals compares the three slots, which are checked in
    // order NHL, MLB, NBA with a return at the first mismatch.
    public final boolean fieldsEqual(TeamStanding other) {
        boolean _compare = false;
        if (this == other) {
            _compare = true;
        } else if (other == null) {
            _compare = false;
        } else {
            //Field: nhlTeamStandings
            if ((nhlTeamStandings == null) && (other.nhlTeamStandings == null)) {
            } else {
                if ((nhlTeamStandings != null) && (other.nhlTeamStandings == null)) {
                    return false;
                }
                if ((other.nhlTeamStandings != null) && (nhlTeamStandings == null)) {
                    return false;
                }
                // Only reached when both NHL slots are non-null; NHLTeamStanding.fieldsEqual
                // decides.
                if (!nhlTeamStandings.fieldsEqual(other.nhlTeamStandings)) {
                    return false;
                }
            }

            //Field: mlbTeamStandings
            if ((mlbTeamStandings == null) && (other.mlbTeamStandings == null)) {
            } else {
                if ((mlbTeamStandings != null) && (other.mlbTeamStandings == null)) {
                    return false;
                }
                if ((other.mlbTeamStandings != null) && (mlbTeamStandings == null)) {
                    return false;
                }
                // The MLB type is compared through its method named equalsFields, not fieldsEqual.
                if (!mlbTeamStandings.equalsFields(other.mlbTeamStandings)) {
                    return false;
                }
            }

            //Field: nbaTeamStandings
            if ((nbaTeamStandings == null) && (other.nbaTeamStandings == null)) {
            } else {
                if ((nbaTeamStandings != null) && (other.nbaTeamStandings == null)) {
                    return false;
                }
                if ((other.nbaTeamStandings != null) && (nbaTeamStandings == null)) {
                    return false;
                }
                // Only reached when both NBA slots are non-null.
                if (!nbaTeamStandings.fieldsEqual(other.nbaTeamStandings)) {
                    return false;
                }
            }

            // All three slots matched, either as null pairs or through their comparison methods.
            _compare = true;
        }
        return _compare;
    }

    public TeamStanding() {
    }

    private TeamStanding(TeamStanding other) {
        // Copies the three references, so the clone and the original share the same standing
        // objects.
        nhlTeamStandings = other.nhlTeamStandings;
        mlbTeamStandings = other.mlbTeamStandings;
        nbaTeamStandings = other.nbaTeamStandings;
    }

    @Override
    public int hashCode() {
        // Hashes through the standing types' own hashCode methods; Arrays.hashCode accepts null
        // slots.
        return java.util.Arrays.hashCode(new java.lang.Object[] {nhlTeamStandings,mlbTeamStandings,nbaTeamStandings});
    }

    @Override
    public String toString() {
            String _serialize;
            try {
                _serialize = mapper.writeValueAsString(this);
            } catch (Exception ex) {
                // Swallows any serialization exception and returns an empty string.
                _serialize = "";
            }
            return _serialize;
    }

}
