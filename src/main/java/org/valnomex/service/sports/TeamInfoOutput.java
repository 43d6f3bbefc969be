/*
 * Response that wraps one FullTeamInfo and carries the action field it inherits from
 * PlatformResponse. equals compares teamInfo through FullTeamInfo.compareFullTeamFields rather
 * than its equals, then compares action through equals, returning false at the first difference.
 * hashCode hashes teamInfo and action, and clone copies both references into a new instance.
 * toString serializes through the shared lenient mapper and returns an empty string if that fails.
 */
package org.valnomex.service.sports;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class TeamInfoOutput extends PlatformResponse {
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * The team details carried by this response; null when no team is set.
     */
    public FullTeamInfo teamInfo;

    @Override
    public Object clone(){
        return new TeamInfoOutput(this);
    }

    public FullTeamInfo getTeamInfo() {
        return teamInfo;
    }


    @Override
    public boolean equals(Object other) {
        boolean _compare = false;
        if (this == other) {
            _compare = true;
        } else if (other == null) {
            _compare = false;
        } else if (other instanceof TeamInfoOutput) {
            TeamInfoOutput _other = ((TeamInfoOutput) other);
            if (this == _other) {
                _compare = true;
            } else if (_other == null) {
                _compare = false;
            } else {
                //Field: teamInfo
                if ((teamInfo == null) && (_other.teamInfo == null)) {

                } else {
                    if ((teamInfo != null) && (_other.teamInfo == null)) {
                        return false;
                    }
                    if ((_other.teamInfo != null) && (teamInfo == null)) {
                        return false;
                    }
                    // Only reached when both sides are non-null;
                    // FullTeamInfo.compareFullTeamFields decides whether they match.
                    if (!teamInfo.compareFullTeamFields(_other.teamInfo)) {
                        return false;
                    }
                }

                //Field: action
                if ((action == null) && (_other.action == null)) {

                } else {
                    if ((action != null) && (_other.action == null)) {
                        return false;
                    }
                    if ((_other.action != null) && (action == null)) {
                        return false;
                    }
                    // action is not declared in this class; it is the field inherited from
                    // PlatformResponse.
                    if (!action.equals(_other.action)) {
                        return false;
                    }
                }

                _compare = true;
            }
        }
        return _compare;
    }

    public TeamInfoOutput() {
    }

    private TeamInfoOutput(TeamInfoOutput other) {
        // Both references are copied, including the inherited action, so the clone points at the
        // same FullTeamInfo object as the original.
        teamInfo = other.teamInfo;
        action = other.action;
    }

    @Override
    public int hashCode() {
        // Calls FullTeamInfo's hashCode for the first element and tolerates nulls in either slot.
        return java.util.Arrays.hashCode(new java.lang.Object[] {teamInfo,action});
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
