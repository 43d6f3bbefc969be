/*
 * Wraps a MatchData with series context: the current series points for the home and away teams,
 * the game number in the series, and a series status string. equals checks the type and then calls
 * compareFullMatchFields, which compares the nested MatchData through its equalsFields method and
 * compares the boxed Integer and String fields by value. toString renders the object as JSON
 * through a shared mapper, in the property order set by @JsonPropertyOrder, and DaysMatches
 * compares its lists of these objects through this equals.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"matchData", "currHomeTeamSeriesPoints", "currAwayTeamSeriesPoints", "seriesGameNum", "seriesStatus"})
public class FullMatchData {

    // One static mapper for all instances, used only in toString.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public MatchData matchData;
    // Boxed Integers so absent series data can stay null; nothing here enforces a range for these
    // counts or any relation to seriesGameNum.
    public Integer currHomeTeamSeriesPoints;
    public Integer currAwayTeamSeriesPoints;
    public Integer seriesGameNum;
    public String seriesStatus;

    @Override
    public Object clone() {
        // Shallow copy: the clone shares the same MatchData object with the source.
        return new FullMatchData(this);
    }

    public FullMatchData() {
        super();
    }

    // Integer and String are immutable, so matchData is the only shared object that a mutation can
    // reach.
    private FullMatchData(FullMatchData other) {
        super();
        this.matchData = other.matchData;
        this.currHomeTeamSeriesPoints = other.currHomeTeamSeriesPoints;
        this.currAwayTeamSeriesPoints = other.currAwayTeamSeriesPoints;
        this.seriesGameNum = other.seriesGameNum;
        this.seriesStatus = other.seriesStatus;
    }

    public MatchData getMatchData() {
        return matchData;
    }

    public Integer getCurrHomeTeamSeriesPoints() {
        return currHomeTeamSeriesPoints;
    }

    public Integer getCurrAwayTeamSeriesPoints() {
        return currAwayTeamSeriesPoints;
    }

    public Integer getSeriesGameNum() {
        return seriesGameNum;
    }

    public String getSeriesStatus() {
        return seriesStatus;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if ((obj == null) || !(obj instanceof FullMatchData)) {
            return false;
        }

        return compareFullMatchFields((FullMatchData) obj);
    }

    // Final and public, so callers get the same comparison equals uses and subclasses cannot
    // override it. The fields are checked in order: both null matches and is skipped, one null
    // fails, otherwise the values are compared, so the value compare never runs on a null
    // receiver. Example: two objects with equal matchData and seriesGameNum 3 versus 4 return
    // false in the seriesGameNum block without reading seriesStatus.
    public final boolean compareFullMatchFields(FullMatchData another) {
        if (this == another) {
            return true;
        }

        if (another == null) {
            return false;
        }

        if (this.matchData != null || another.matchData != null) {
            if (this.matchData != null && another.matchData == null) {
                return false;
            }
            if (another.matchData != null && this.matchData == null) {
                return false;
            }
            // The nested match is compared with MatchData.equalsFields, not equals.
            if (!this.matchData.equalsFields(another.matchData)) {
                return false;
            }
        }

        if (this.currHomeTeamSeriesPoints != null || another.currHomeTeamSeriesPoints != null) {
            if (this.currHomeTeamSeriesPoints != null && another.currHomeTeamSeriesPoints == null) {
                return false;
            }
            if (another.currHomeTeamSeriesPoints != null && this.currHomeTeamSeriesPoints == null) {
                return false;
            }
            // Integer.equals compares values, so two separate Integer objects both holding 2
            // match.
            if (!currHomeTeamSeriesPoints.equals(another.currHomeTeamSeriesPoints)) {
                return false;
            }
        }

        if (this.currAwayTeamSeriesPoints != null || another.currAwayTeamSeriesPoints != null) {
            if (this.currAwayTeamSeriesPoints != null && another.currAwayTeamSeriesPoints == null) {
                return false;
            }
            if (another.currAwayTeamSeriesPoints != null && this.currAwayTeamSeriesPoints == null) {
                return false;
            }
            if (!currAwayTeamSeriesPoints.equals(another.currAwayTeamSeriesPoints)) {
                return false;
            }
        }

        if (this.seriesGameNum != null || another.seriesGameNum != null) {
            if (this.seriesGameNum != null && another.seriesGameNum == null) {
                return false;
            }
            if (another.seriesGameNum != null && this.seriesGameNum == null) {
                return false;
            }
            if (!seriesGameNum.equals(another.seriesGameNum)) {
                return false;
            }
        }

        if (this.seriesStatus != null || another.seriesStatus != null) {
            if (this.seriesStatus != null && another.seriesStatus == null) {
                return false;
            }
            if (another.seriesStatus != null && this.seriesStatus == null) {
                return false;
            }
            if (!seriesStatus.equals(another.seriesStatus)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the five fields; nulls add 0 and matchData contributes its own
        // hashCode.
        return Arrays.hashCode(new Object[]{matchData, currHomeTeamSeriesPoints, currAwayTeamSeriesPoints, seriesGameNum, seriesStatus});
    }

    @Override
    public String toString() {
        // An exception from the mapper yields the empty string.
        String value = "";
        try {
            value = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return value;
    }
}
