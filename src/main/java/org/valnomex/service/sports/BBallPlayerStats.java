/*
 * Holds one basketball player's line as seven nullable String fields, including the counts. clone
 * makes a copy, equals and hashCode compare all seven fields, and toString writes JSON with keys
 * in the order fixed by @JsonPropertyOrder. Because every field is text, comparisons are textual,
 * not numeric.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"name",
                    "minutes",
                    "foulGoals",
                    "rebounds",
                    "assists",
                    "fouls",
                    "points"})
public class BBallPlayerStats {

    // Shared static lenient mapper, used only by toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public Object clone() {
        // The copy is shallow, but every field is an immutable String, so the clone cannot be
        // changed through the original.
        return new BBallPlayerStats(this);
    }

    
    public BBallPlayerStats() {
    }

    
    // Copies each of the seven fields. A new field must be added here, in equals and in hashCode,
    // or clones and comparisons will silently ignore it.
    private BBallPlayerStats(final BBallPlayerStats copy) {
        this.name = copy.name;
        this.minutes = copy.minutes;
        this.foulGoals = copy.foulGoals;
        this.rebounds = copy.rebounds;
        this.assists = copy.assists;
        this.fouls = copy.fouls;
        this.points = copy.points;
    }

    
    public String name;

    
    public String getName() {
        return this.name;
    }

    
    // Stored as text, so equals compares characters: "05" and "5" are different values here.
    public String minutes;

    
    public String getMinutes() {
        return this.minutes;
    }

    
    public String foulGoals;

    
    public String getFoulGoals() {
        return this.foulGoals;
    }

    
    public String rebounds;

    
    public String getRebounds() {
        return this.rebounds;
    }

    
    public String assists;

    
    public String getAssists() {
        return this.assists;
    }

    
    public String fouls;

    
    public String getFouls() {
        return this.fouls;
    }

    
    public String points;

    
    public String getPoints() {
        return this.points;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (! (obj instanceof BBallPlayerStats)) {
            return false;
        }
        BBallPlayerStats rhs = (BBallPlayerStats) obj;
        if (this == rhs) {
            return true;
        }
        if (rhs == null) {
            return false;
        }
        boolean ret = true;
        // This null-safe pattern repeats for each field, and any single mismatch makes ret false
        // for the rest of the chain. For example, points "12" against "12" passes, but points null
        // against "12" fails.
        ret = ret && (this.name == null && rhs.name == null || (this.name != null && rhs.name != null && this.name.equals(rhs.name)));
        ret = ret && (this.minutes == null && rhs.minutes == null || (this.minutes != null && rhs.minutes != null && this.minutes.equals(rhs.minutes)));
        ret = ret && (this.foulGoals == null && rhs.foulGoals == null || (this.foulGoals != null && rhs.foulGoals != null && this.foulGoals.equals(rhs.foulGoals)));
        ret = ret && (this.rebounds == null && rhs.rebounds == null || (this.rebounds != null && rhs.rebounds != null && this.rebounds.equals(rhs.rebounds)));
        ret = ret && (this.assists == null && rhs.assists == null || (this.assists != null && rhs.assists != null && this.assists.equals(rhs.assists)));
        ret = ret && (this.fouls == null && rhs.fouls == null || (this.fouls != null && rhs.fouls != null && this.fouls.equals(rhs.fouls)));
        ret = ret && (this.points == null && rhs.points == null || (this.points != null && rhs.points != null && this.points.equals(rhs.points)));
        return ret;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal objects always hash alike. A
        // null field contributes 0.
        return Arrays.hashCode(new Object[] { this.name, this.minutes, this.foulGoals, this.rebounds, this.assists, this.fouls, this.points });
    }

    @Override
    public String toString() {
        String ret = "";
        try {
            // Keys come out in annotation order, starting name, minutes, foulGoals, for example
            // {"name":...,"minutes":...}.
            ret = mapper.writeValueAsString(this);
        }
        catch (Exception e) {
            // serialization failure yields an empty string
        }

        return ret;
    }
}
