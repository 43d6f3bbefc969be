/*
 * Holds the reply to a score request: the data of the best-matched game, an unsupported-request
 * message, the league, and the action inherited from PlatformResponse. toString writes these
 * values as JSON through a shared mapper, in the annotated order. equals hands the comparison to
 * equalsFields, which checks the same four values one by one. clone copies the same four
 * references through a private constructor.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
@JsonPropertyOrder({"fullMatchData","unsupportedMessage","league","action"})
public class ScoreOutput extends PlatformResponse {

    /**
     * 
     * @return
     *     The score info (fetched score) that corresponds to best fetched match
     */
    public FullMatchData getFullMatchData() {
        return this.fullMatchData;
    }

    public String getUnsupportedMessage() {
        return this.unsupportedMessage;
    }

    /**
     * 
     * @return
     *     The Sports league so schedule can be viewed from
     */
    public League getLeague() {
        return this.league;
    }

    // One static mapper serves every instance, so toString never builds a mapper per call.
    private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public String toString() {
        // Starts empty, so when writeValueAsString throws, the caught exception leaves the empty
        // string as the result.
        String json = "";
        try {
            json = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return json;
    }

    public ScoreOutput() {
    }

    /*
     * the score info (fetched score) that corresponds to best fetched match
     */
    public FullMatchData fullMatchData;

    public String unsupportedMessage;

    /*
     * the Sports league so schedule can be viewed from
     */
    public League league;

    // Shallow copy used by clone: both objects point to the same FullMatchData and League
    // instances, so changing one through either copy shows in both.
    private ScoreOutput(ScoreOutput obj) {
        this.fullMatchData = obj.fullMatchData;
        this.unsupportedMessage = obj.unsupportedMessage;
        this.league = obj.league;
        this.action = obj.action;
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

        if (obj instanceof ScoreOutput) {
            eq = equalsFields((ScoreOutput) obj);
        } else {
            eq = false;
        }
        return eq;
    }

    // Public and final, so callers can compare directly and subclasses cannot change the rule. For
    // every field, two nulls count as equal, and a null against a non-null is unequal.
    public final boolean equalsFields(ScoreOutput other) {
        if (this == other) {
            return true;
        }

        if (null == other) {
            return false;
        }

        // Match data is compared with compareFullMatchFields, not equals. The two one-sided null
        // checks below ensure this.fullMatchData is non-null before the call.
        if (this.fullMatchData != null || other.fullMatchData != null) {
            if (this.fullMatchData != null && other.fullMatchData == null) {
                return false;
            }
            if (other.fullMatchData != null && this.fullMatchData == null) {
                return false;
            }

            if (!this.fullMatchData.compareFullMatchFields(other.fullMatchData)) {
                return false;
            }
        }

        if (this.unsupportedMessage != null || other.unsupportedMessage != null) {
            if (this.unsupportedMessage != null && other.unsupportedMessage == null) {
                return false;
            }
            if (other.unsupportedMessage != null && this.unsupportedMessage == null) {
                return false;
            }

            if (!this.unsupportedMessage.equals(other.unsupportedMessage)) {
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

        if (this.action != null || other.action != null) {
            if (this.action != null && other.action == null) {
                return false;
            }
            if (other.action != null && this.action == null) {
                return false;
            }

            if (!this.action.equals(other.action)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public Object clone() {
        // Builds the copy through the copy constructor instead of super.clone, so no
        // CloneNotSupportedException can arise.
        return new ScoreOutput( this);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and folds in each field as 31*h plus its hash, with null
        // giving 0; all four fields null give 31^4 = 923521.
        return Arrays.hashCode(new Object[]{this.fullMatchData, this.unsupportedMessage, this.league, this.action});
    }

}
