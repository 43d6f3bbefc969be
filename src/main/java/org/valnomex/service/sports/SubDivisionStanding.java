/*
 * Represents one named subdivision of a standings table with its ordered list of FullTeamInfo
 * teams. equals compares the name and the list with null-tolerant checks, and hashCode uses the
 * same two values. clone shares the team list with its source. toString writes JSON with name
 * before teams.
 */
package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Sub divisions as defined by some sport standings
 */
@JsonAutoDetect
@JsonPropertyOrder({"name", "teams"})
public class SubDivisionStanding {

	// Static and shared by all instances; read only by toString.
	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();
	
    /**
     * The division name
     */
    public String name;
    
    /**
     * The teams that fall into this division
     */
    public List<FullTeamInfo> teams;

    @Override
    public Object clone() {
        return new SubDivisionStanding(this);
    }

    // Default constructor
    public SubDivisionStanding() {
    }

    // Clone constructor
    private SubDivisionStanding(SubDivisionStanding objToCopy) {
        // Copies the list reference, so adding a team through the copy also changes the source.
        this.name = objToCopy.name;
        this.teams = objToCopy.teams;

    }

    public String getName() {
        return name;
    }

    public List<FullTeamInfo> getTeams() {
        return teams;
    }
    
    

    @Override
    public boolean equals (Object that) {
        if (this == that) {
            return true;
        }
        else if (that == null) {
            return false;
        }
        else if (that instanceof SubDivisionStanding) {
            // Name and teams are checked in turn. If both values are null they match. If exactly
            // one is null, the method returns false. Otherwise equals decides, and the first
            // mismatch returns false.
            SubDivisionStanding castedThat = (SubDivisionStanding) that;

            if (this == castedThat) {
                return true;
            }
            else if (castedThat == null) {
                return false;
            }
            else {
                // check name
                if (this.name == null && castedThat.name == null) {
                    // Do nothing
                }
                else if (this.name != null && castedThat.name == null) {
                    return false;
                }
                else if (castedThat.name != null && this.name == null) {
                    return false;
                }
                else if (!this.name .equals(castedThat.name )) {
                    return false;
                }

                // check teams
                if (this.teams == null && castedThat.teams == null) {
                    // Do nothing
                }
                else if (this.teams != null && castedThat.teams == null) {
                    return false;
                }
                else if (castedThat.teams != null && this.teams == null) {
                    return false;
                }
                else if (!this.teams .equals(castedThat.teams )) {
                    // List.equals calls FullTeamInfo's equals on each pair in order, so the same
                    // teams listed in a different order do not match.
                    return false;
                }

                return true;
            }
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {

        // Two null fields hash to 961, that is 31 times 31, since Arrays.hashCode starts at 1 and
        // adds 0 for each null.
        Object[] all = {name, teams};
        return Arrays.hashCode(all);

    }

	@Override
	public String toString() {
		String returnString = "";
		// Remains empty when the mapper throws, so a failure produces an empty string instead of
		// an exception.
		try {
			returnString = mapper.writeValueAsString(this);
		} 
		catch (Exception e) {
			// Do nothing
		}

		return returnString;
	}
}
