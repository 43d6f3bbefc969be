/*
 * Request that names the leagues and team names a selection covers, as two lists that Jackson
 * auto-detects and serializes in the order leagues, teamNames. equals compares each list with
 * List.equals after the usual null checks, so order matters: names listed as [A, B] do not equal
 * the same names listed as [B, A]. hashCode hashes the two lists, and clone shares the same list
 * objects with the original. toString uses the lenient mapper and falls back to an empty string on
 * failure.
 */
package org.valnomex.service.sports;

import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"leagues","teamNames"})
public class TeamSelectionInput {
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    // Element order matters for equals and hashCode; an empty list differs from null.
    public List<League> leagues;

    // Team names are compared with String.equals, so the match is case-sensitive: "Sharks" does
    // not equal "sharks".
    public List<String> teamNames;

    @Override
    public Object clone(){
        // Shallow copy: the clone holds the same List objects, so adding a name through one
        // instance's list shows up in the other's.
        return new TeamSelectionInput(this);
    }

    public List<League> getLeagues() {
        return leagues;
    }

    public List<String> getTeamNames() {
        return teamNames;
    }


    @Override
    public boolean equals(Object other) {
        boolean _compare = false;
        if (this == other) {
            _compare = true;
        } else if (other == null) {
            _compare = false;
        } else if (other instanceof TeamSelectionInput) {
            TeamSelectionInput _other = ((TeamSelectionInput) other);
            if (this == _other) {
                _compare = true;
            } else if (_other == null) {
                _compare = false;
            } else {
                //Field: leagues
                if ((leagues == null) && (_other.leagues == null)) {

                } else {
                    if ((leagues != null) && (_other.leagues == null)) {
                        return false;
                    }
                    if ((_other.leagues != null) && (leagues == null)) {
                        return false;
                    }
                    // List.equals requires the same size and equal elements at each index, using
                    // League.equals for each pair.
                    if (!leagues.equals(_other.leagues)) {
                        return false;
                    }
                }

                //Field: teamNames
                if ((teamNames == null) && (_other.teamNames == null)) {

                } else {
                    if ((teamNames != null) && (_other.teamNames == null)) {
                        return false;
                    }
                    if ((_other.teamNames != null) && (teamNames == null)) {
                        return false;
                    }
                    // For example, ["A", "B"] against ["A"] fails on size, and ["A", "B"] against
                    // ["A", "C"] fails at index 1.
                    if (!teamNames.equals(_other.teamNames)) {
                        return false;
                    }
                }

                _compare = true;
            }
        }
        return _compare;
    }

    public TeamSelectionInput() {
    }

    private TeamSelectionInput(TeamSelectionInput other) {
        // Copies list references rather than list contents.
        leagues = other.leagues;
        teamNames = other.teamNames;
    }

    @Override
    public int hashCode() {
        // The hash follows the current list contents, so changing a list after the object is
        // stored in a HashSet or used as a HashMap key changes its hash.
        return java.util.Arrays.hashCode(new java.lang.Object[] {leagues,teamNames});
    }

    @Override
    public String toString() {
            String _serialize;
            try {
                _serialize = mapper.writeValueAsString(this);
            } catch (Exception ex) {
                _serialize = "";
            }
            // An empty string here means serialization failed.
            return _serialize;
    }

}
