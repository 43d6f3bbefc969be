/*
 * Describes one scheduled game: home and away TeamInfo, a UTC start time as a Long and a TV
 * channel string. Field and getter names use underscores and no property order is declared, so the
 * JSON from toString follows Jackson's defaults. equals does the null-aware field comparison in
 * its own body, using TeamInfo.fieldsEqual for the two teams and equals for the other fields.
 */
package org.valnomex.service.sports;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class GameSchedule {

    /**
     * Gets its mapper from JsonMappers. One mapper is
     * shared by every instance and used only by toString.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * Public fields that equals, hashCode and the copy constructor read directly; the getters
     * return the same references.
     */
    public TeamInfo home_team;
    public TeamInfo away_team;
    public Long utc_start_time;
    public String tv_channel;

    @Override
    public Object clone() {
        return new GameSchedule(this);
    }

    public GameSchedule() {
        super();
    }

    private GameSchedule(GameSchedule other) {
        super();
        this.home_team = other.home_team;
        this.away_team = other.away_team;
        this.utc_start_time = other.utc_start_time;
        this.tv_channel = other.tv_channel;
    }

    public TeamInfo getHome_team() {
        return home_team;
    }

    public TeamInfo getAway_team() {
        return away_team;
    }

    public Long getUtc_start_time() {
        return utc_start_time;
    }

    public String getTv_channel() {
        return tv_channel;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if ((obj == null) || !(obj instanceof GameSchedule)) {
            return false;
        }

        GameSchedule other = (GameSchedule) obj;

        if (this.home_team != null || other.home_team != null) {
            if (this.home_team != null && other.home_team == null) {
                return false;
            }
            if (other.home_team != null && this.home_team == null) {
                return false;
            }
            // Reached only when both teams are non-null, so fieldsEqual has a non-null receiver.
            if (!this.home_team.fieldsEqual(other.home_team)) {
                return false;
            }
        }

        if (this.away_team != null || other.away_team != null) {
            if (this.away_team != null && other.away_team == null) {
                return false;
            }
            if (other.away_team != null && this.away_team == null) {
                return false;
            }
            if (!this.away_team.fieldsEqual(other.away_team)) {
                return false;
            }
        }

        if (this.utc_start_time != null || other.utc_start_time != null) {
            if (this.utc_start_time != null && other.utc_start_time == null) {
                return false;
            }
            if (other.utc_start_time != null && this.utc_start_time == null) {
                return false;
            }
            // Long.equals compares numeric values, not object identity.
            if (!utc_start_time.equals(other.utc_start_time)) {
                return false;
            }
        }

        if (this.tv_channel != null || other.tv_channel != null) {
            if (this.tv_channel != null && other.tv_channel == null) {
                return false;
            }
            if (other.tv_channel != null && this.tv_channel == null) {
                return false;
            }
            if (!tv_channel.equals(other.tv_channel)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the four fields in order; a null field adds 0.
        return Arrays.hashCode(new Object[]{home_team, away_team, utc_start_time, tv_channel});
    }

    @Override
    public String toString() {
        // If writeValueAsString throws, the empty string is returned.
        String value = "";
        try {
            value = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }
        return value;
    }
}
