/*
 * Response that maps each League to the list of TeamInfo candidates for it, plus the action
 * inherited from PlatformResponse, serialized in the order possibleTeamsPerLeague, action. equals
 * checks identity and type, then hands off to fieldsEqual, which compares the map and then action.
 * Map equality needs the same key set and equal lists for each key, and each list compares its
 * TeamInfo entries in order through TeamInfo.equals. hashCode covers the same two fields, clone
 * shares the same map, and toString serializes through the lenient mapper.
 */
package org.valnomex.service.sports;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
@JsonPropertyOrder({"possibleTeamsPerLeague","action"})
public class TeamSelectionOutput extends PlatformResponse {
    // Shared by all instances; only toString uses it.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    // Keys are League values and each value is an ordered list; equality and hashing depend on
    // League's equals and hashCode and on the order of teams in each list.
    public Map<League, List<TeamInfo>> possibleTeamsPerLeague;

    @Override
    public Object clone(){
        return new TeamSelectionOutput(this);
    }

    public Map<League, List<TeamInfo>> getPossibleTeamsPerLeague() {
        return possibleTeamsPerLeague;
    }


    @Override
    public boolean equals(Object other) {
        boolean _compare = false;
        if (this == other) {
            _compare = true;
        } else if (other != null && (other instanceof TeamSelectionOutput)) {
            // The instanceof test also filters out null, so fieldsEqual gets a non-null argument
            // when called from here.
            _compare = fieldsEqual((TeamSelectionOutput) other);
        }
        return _compare;
    }
    
    // Final, so subclasses cannot change the field comparison that equals relies on. It can be
    // called directly, and it handles a null argument by returning false.
    public final boolean fieldsEqual(TeamSelectionOutput other) {
        boolean _compare = false;
        if (this == other) {
            _compare = true;
        } else if (other == null) {
            _compare = false;
        } else {
            //Field: possibleTeamsPerLeague
            if ((possibleTeamsPerLeague == null) && (other.possibleTeamsPerLeague == null)) {
            } else {
                if ((possibleTeamsPerLeague != null) && (other.possibleTeamsPerLeague == null)) {
                    return false;
                }
                if ((other.possibleTeamsPerLeague != null) && (possibleTeamsPerLeague == null)) {
                    return false;
                }
                // For example, {L1: [t1, t2]} against {L1: [t2, t1]} is false, because the lists
                // hold the same teams in a different order.
                if (!possibleTeamsPerLeague.equals(other.possibleTeamsPerLeague)) {
                    return false;
                }
            }

            //Field: action
            if ((action == null) && (other.action == null)) {
            } else {
                if ((action != null) && (other.action == null)) {
                    return false;
                }
                if ((other.action != null) && (action == null)) {
                    return false;
                }
                // action is the field inherited from PlatformResponse and is compared after the
                // map.
                if (!action.equals(other.action)) {
                    return false;
                }
            }

            // Both the map and action matched.
            _compare = true;
        }
        return _compare;
    }

    public TeamSelectionOutput() {
    }

    private TeamSelectionOutput(TeamSelectionOutput other) {
        // The copy shares the map object, so putting a league into one instance's map also changes
        // the clone's.
        possibleTeamsPerLeague = other.possibleTeamsPerLeague;
        action = other.action;
    }

    @Override
    public int hashCode() {
        // The result depends on the map's current entries, so changing the map after hashing
        // changes the hash.
        return java.util.Arrays.hashCode(new java.lang.Object[] {possibleTeamsPerLeague,action});
    }

    @Override
    public String toString() {
            String _serialize;
            try {
                _serialize = mapper.writeValueAsString(this);
            } catch (Exception ex) {
                _serialize = "";
            }
            return _serialize;
    }

}
