/*
 * Carries a score result as a ScoreInfo and GameStatistics pair, plus the action inherited from
 * PlatformResponse. With no property-order annotation, the output order is left to Jackson;
 * toString writes the object through a shared mapper and yields the empty string if writing fails.
 * equals runs through equalsFields, which compares the two nested objects with their fieldsEqual
 * methods and action with equals. clone shares the same three references.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class SportScoreOutput extends PlatformResponse {

    public ScoreInfo getScore_info() {
        return this.score_info;
    }

    public GameStatistics getGame_stats() {
        return this.game_stats;
    }

    /**
     * Takes its mapper from JsonMappers.
     */
    private final static ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    @Override
    public String toString() {
        String json = "";
        try {
            json = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return json;
    }

    public SportScoreOutput() {
    }

    public ScoreInfo score_info;

    public GameStatistics game_stats;

    /**
     * Shallow copy: the clone and the original refer to the same ScoreInfo and GameStatistics
     * objects.
     */
    private SportScoreOutput(SportScoreOutput obj) {
        this.score_info = obj.score_info;
        this.game_stats = obj.game_stats;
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

        if (obj instanceof SportScoreOutput) {
            eq = equalsFields((SportScoreOutput) obj);
        } else {
            return false;
        }
        return eq;
    }

    private boolean equalsFields(SportScoreOutput other) {
        if (this == other) {
            return true;
        }

        if (null == other) {
            return false;
        }

        // Both null passes and exactly one null fails; otherwise fieldsEqual, not equals, decides.
        // The earlier checks guarantee score_info is non-null when it is called.
        if (this.score_info != null || other.score_info != null) {
            if (this.score_info != null && other.score_info == null) {
                return false;
            }
            if (other.score_info != null && this.score_info == null) {
                return false;
            }

            if (!this.score_info.fieldsEqual(other.score_info)) {
                return false;
            }
        }

        if (this.game_stats != null || other.game_stats != null) {
            if (this.game_stats != null && other.game_stats == null) {
                return false;
            }
            if (other.game_stats != null && this.game_stats == null) {
                return false;
            }

            if (!this.game_stats.fieldsEqual(other.game_stats)) {
                return false;
            }
        }

        // The inherited action is compared with plain equals, after the same null handling.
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
        return new SportScoreOutput( this);
    }

    @Override
    public int hashCode() {
        // Hashes the three references in order with Arrays.hashCode; three nulls give 31^3 =
        // 29791.
        return Arrays.hashCode(new Object[]{this.score_info, this.game_stats, this.action});
    }

}
