/*
 * Carries the parameters of a schedule request: a League, a Sport, a DateRange and a list of team
 * names. equals checks the type and delegates to compareScheduleInputFields, which compares league
 * and sport with equals, the range through DateRange.compareDateRangeFields, and the names with
 * List.equals. toString renders the object as JSON through the shared mapper, and clone returns a
 * copy that shares the range and the list with the source.
 */
package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class GameScheduleInput {

    /**
     * One mapper from JsonMappers, shared by every instance and used only by toString.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * May be null; the compare method treats two null leagues as equal.
     */
    public League league;
    public Sport sport;
    public DateRange dateRange;
    /**
     * Order matters for equality, since List.equals compares element by element; a null list and
     * an empty list are not equal.
     */
    public List<String> teamNames;

    @Override
    public Object clone() {
        return new GameScheduleInput(this);
    }

    public GameScheduleInput() {
        super();
    }

    /**
     * Copies references only, so the clone and the source share one DateRange and one team-name
     * list, and mutating either affects both.
     */
    private GameScheduleInput(GameScheduleInput other) {
        super();
        this.league = other.league;
        this.sport = other.sport;
        this.dateRange = other.dateRange;
        this.teamNames = other.teamNames;
    }

    public League getLeague() {
        return league;
    }

    public Sport getSport() {
        return sport;
    }

    public DateRange getDateRange() {
        return dateRange;
    }

    public List<String> getTeamNames() {
        return teamNames;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if ((obj == null) || !(obj instanceof GameScheduleInput)) {
            return false;
        }

        return compareScheduleInputFields((GameScheduleInput) obj);
    }

    /**
     * Public and final, and equals relies on it. Each field: both null matches, one null returns
     * false, otherwise the values are compared, and the first mismatch ends the check. Example:
     * with equal league and sport, a dateRange of start 100L, end 200L against start 100L, end
     * 300L returns false inside compareDateRangeFields at the end date.
     */
    public final boolean compareScheduleInputFields(GameScheduleInput another) {
        if (this == another) {
            return true;
        }

        if (another == null) {
            return false;
        }

        if (this.league != null || another.league != null) {
            if (this.league != null && another.league == null) {
                return false;
            }
            if (another.league != null && this.league == null) {
                return false;
            }
            if (!league.equals(another.league)) {
                return false;
            }
        }

        if (this.sport != null || another.sport != null) {
            if (this.sport != null && another.sport == null) {
                return false;
            }
            if (another.sport != null && this.sport == null) {
                return false;
            }
            if (!sport.equals(another.sport)) {
                return false;
            }
        }

        if (this.dateRange != null || another.dateRange != null) {
            if (this.dateRange != null && another.dateRange == null) {
                return false;
            }
            if (another.dateRange != null && this.dateRange == null) {
                return false;
            }
            // Uses DateRange's own field comparison; reached only when both ranges are non-null.
            if (!this.dateRange.compareDateRangeFields(another.dateRange)) {
                return false;
            }
        }

        if (this.teamNames != null || another.teamNames != null) {
            if (this.teamNames != null && another.teamNames == null) {
                return false;
            }
            if (another.teamNames != null && this.teamNames == null) {
                return false;
            }
            // List.equals means [A, B] and [B, A] do not match.
            if (!teamNames.equals(another.teamNames)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the four fields; the list's hash depends on element order, and
        // nulls add 0.
        return Arrays.hashCode(new Object[]{league, sport, dateRange, teamNames});
    }

    @Override
    public String toString() {
        // Any exception from the mapper leaves the result as the empty string.
        String value = "";
        try {
            value = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return value;
    }
}
