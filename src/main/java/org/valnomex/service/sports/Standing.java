/*
 * Represents one standings table as a name plus an ordered list of SubDivisionStanding entries.
 * equals compares both values with null-tolerant checks, and hashCode combines the same two
 * values. clone gives a copy that shares the list. toString writes JSON with name before
 * subdivisions.
 */
package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * A single sports standing item
 */
@JsonAutoDetect
@JsonPropertyOrder({"name", "subdivisions"})
public class Standing {

	// Static and shared; only toString uses it.
	private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

	/**
     * The name of this standings table
     */
    public String name;
    
    /**
     * The list of sub divisions in this standings table
     */
    public List<SubDivisionStanding> subdivisions;

    @Override
    public Object clone() {
        return new Standing(this);
    }

    // Default constructor
    public Standing() {
    }

    // Clone constructor
    private Standing(Standing objToCopy) {
        // The list reference is copied, not the list, so the copy and the source see the same
        // subdivision entries.
        this.name = objToCopy.name;
        this.subdivisions = objToCopy.subdivisions;

    }

    public String getName() {
        return name;
    }

    public List<SubDivisionStanding> getSubdivisions() {
        return subdivisions;
    }


    @Override
    public boolean equals (Object that) {
        if (this == that) {
            return true;
        }
        else if (that == null) {
            return false;
        }
        else if (that instanceof Standing) {
            // Both fields below use the same test. If both values are null they match. If exactly
            // one is null, the method returns false. Otherwise equals decides.
            Standing castedThat = (Standing) that;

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

                // check subdivisions
                if (this.subdivisions == null && castedThat.subdivisions == null) {
                    // Do nothing
                }
                else if (this.subdivisions != null && castedThat.subdivisions == null) {
                    return false;
                }
                else if (castedThat.subdivisions != null && this.subdivisions == null) {
                    return false;
                }
                else if (!this.subdivisions .equals(castedThat.subdivisions )) {
                    // List.equals is order-sensitive and calls SubDivisionStanding.equals on each
                    // element, so the comparison reaches down into each subdivision's teams.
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

        // With both fields null the hash is 31 times 31, which is 961. With only name set, whose
        // hash is h, it is 31 times (31 plus h).
        Object[] all = {name, subdivisions};
        return Arrays.hashCode(all);

    }

	@Override
	public String toString() {
		// Stays empty if serialization throws, so a failure yields an empty string rather than an
		// exception.
		String returnString = "";
		try {
			returnString = mapper.writeValueAsString(this);
		} 
		catch (Exception e) {
			// Do nothing
		}

		return returnString;
	}
}
