package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

/**
 * Query parameters for a score lookup; every field is optional and may be null.
 */
@JsonAutoDetect
@JsonPropertyOrder({"teamNames","league","sport","dateRange","statistic","gameOffset","seasonOffset","division","timezone"})
public class SportScoreInput {

    /**
     * 
     * @return
     *     The team name(s) to get the score and leagues of
     */
    public List<String> getTeamNames() {
        return this.teamNames;
    }

    /**
     * 
     * @return
     *     The sports league the score is fetched from
     */
    public League getLeague() {
        return this.league;
    }

    /**
     * 
     * @return
     *     The sports type of team
     */
    public Sport getSport() {
        return this.sport;
    }

    /**
     * 
     * @return
     *     The date range to get the score from
     */
    public DateRange getDateRange() {
        return this.dateRange;
    }

    /**
     * 
     * @return
     *     The statistic the user asked for or statistics in event of schedule
     *     question
     */
    public String getStatistic() {
        return this.statistic;
    }

    /**
     * 
     * @return
     *     The index offset of game to fetch the score of
     */
    public Integer getGameOffset() {
        return this.gameOffset;
    }

    /**
     * 
     * @return
     *     The index offset of season to fetch the score of
     */
    public Integer getSeasonOffset() {
        return this.seasonOffset;
    }

    /**
     * 
     * @return
     *     The division of the specific team e.g., Metropolitan
     */
    public String getDivision() {
        return this.division;
    }

    /**
     * 
     * @return
     *     Timezone for the datetime string e.g., UTC or Z
     */
    public String getTimezone() {
        return this.timezone;
    }

    // One static mapper is shared by all instances for toString.
    private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public String toString() {
        String json = "";
        try {
            // Serialization errors are ignored and give an empty string.
            json = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return json;
    }

    public SportScoreInput() {
    }

    /*
     * the team name(s) to get the score and leagues of
     */
    public List<String> teamNames;

    /*
     * the sports league the score is fetched from
     */
    public League league;

    /*
     * the sports type of team
     */
    public Sport sport;

    /*
     * the date range to get the score from
     */
    public DateRange dateRange;

    /*
     * the statistic the user asked for or statistics in event of schedule question
     */
    public String statistic;

    /*
     * the index offset of game to fetch the score of
     */
    public Integer gameOffset;

    /*
     * the index offset of season to fetch the score of
     */
    public Integer seasonOffset;

    /*
     * the division of the specific team e.g., Metropolitan
     */
    public String division;

    /*
     * timezone for the datetime string e.g., UTC or Z
     */
    public String timezone;

    // Shallow copy: the clone shares the teamNames list and DateRange with the original, so
    // changing the list through one copy changes the other.
    private SportScoreInput(SportScoreInput obj) {
        this.teamNames = obj.teamNames;
        this.league = obj.league;
        this.sport = obj.sport;
        this.dateRange = obj.dateRange;
        this.statistic = obj.statistic;
        this.gameOffset = obj.gameOffset;
        this.seasonOffset = obj.seasonOffset;
        this.division = obj.division;
        this.timezone = obj.timezone;
    }

    @Override
    public boolean equals(Object obj) {
        boolean eq;

        if (this == obj) {
            return true;
        }

        if (null == obj) {
            return false;
        }

        if (obj instanceof SportScoreInput) {
            eq = equalsFields((SportScoreInput) obj);
        } else {
            return false;
        }
        return eq;
    }

    // Equality requires each of the nine fields to be null on both sides or equal on both; a field
    // null on only one side makes them unequal.
    private boolean equalsFields(SportScoreInput other) {
        if (this == other) {
            return true;
        }

        if (null == other) {
            return false;
        }

        if (this.teamNames != null || other.teamNames != null) {
            if (this.teamNames != null && other.teamNames == null) {
                return false;
            }
            if (other.teamNames != null && this.teamNames == null) {
                return false;
            }

            // List equality depends on order, so ["A","B"] and ["B","A"] are unequal.
            if (!this.teamNames.equals(other.teamNames)) {
                return false;
            }
        }

        if (this.league != null || other.league != null) {
            if (this.league != null && other.league == null) {
                return false;
            }
            if (other.league != null && this.league == null) {
                return false;
            }

            if (!this.league.equals(other.league)) {
                return false;
            }
        }

        if (this.sport != null || other.sport != null) {
            if (this.sport != null && other.sport == null) {
                return false;
            }
            if (other.sport != null && this.sport == null) {
                return false;
            }

            if (!this.sport.equals(other.sport)) {
                return false;
            }
        }

        if (this.dateRange != null || other.dateRange != null) {
            if (this.dateRange != null && other.dateRange == null) {
                return false;
            }
            if (other.dateRange != null && this.dateRange == null) {
                return false;
            }

            // DateRange is compared with compareDateRangeFields, but hashCode uses
            // DateRange.hashCode, so two equal inputs may hash differently unless those methods
            // agree.
            if (!this.dateRange.compareDateRangeFields(other.dateRange)) {
                return false;
            }
        }

        if (this.statistic != null || other.statistic != null) {
            if (this.statistic != null && other.statistic == null) {
                return false;
            }
            if (other.statistic != null && this.statistic == null) {
                return false;
            }

            if (!this.statistic.equals(other.statistic)) {
                return false;
            }
        }

        // Integer.equals compares values, so 3 and 3 match even when they are separate boxed
        // objects.
        if (this.gameOffset != null || other.gameOffset != null) {
            if (this.gameOffset != null && other.gameOffset == null) {
                return false;
            }
            if (other.gameOffset != null && this.gameOffset == null) {
                return false;
            }

            if (!this.gameOffset.equals(other.gameOffset)) {
                return false;
            }
        }

        if (this.seasonOffset != null || other.seasonOffset != null) {
            if (this.seasonOffset != null && other.seasonOffset == null) {
                return false;
            }
            if (other.seasonOffset != null && this.seasonOffset == null) {
                return false;
            }

            if (!this.seasonOffset.equals(other.seasonOffset)) {
                return false;
            }
        }

        if (this.division != null || other.division != null) {
            if (this.division != null && other.division == null) {
                return false;
            }
            if (other.division != null && this.division == null) {
                return false;
            }

            if (!this.division.equals(other.division)) {
                return false;
            }
        }

        if (this.timezone != null || other.timezone != null) {
            if (this.timezone != null && other.timezone == null) {
                return false;
            }
            if (other.timezone != null && this.timezone == null) {
                return false;
            }

            if (!this.timezone.equals(other.timezone)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public Object clone() {
        return new SportScoreInput(this);
    }

    @Override
    public int hashCode() {
        // The field order here matches the order of the property list; any reordering changes the
        // hash values.
        return Arrays.hashCode(new Object[]{this.teamNames, this.league, this.sport, this.dateRange, this.statistic, this.gameOffset, this.seasonOffset, this.division, this.timezone});
    }

}
