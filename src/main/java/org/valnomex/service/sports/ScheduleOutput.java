/*
 * Platform response carrying a list of MatchData entries in game_schedule together with the
 * inherited action. equals compares both fields inline, treating two nulls as equal and a single
 * null as unequal. hashCode uses the same two fields. clone copies them shallowly, and toString
 * writes JSON through a lenient mapper shared by the class.
 */
package org.valnomex.service.sports;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class ScheduleOutput extends PlatformResponse {
    /**
     * This mapper comes from JsonMappers.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    /**
     * May be null; the public field and getGame_schedule both expose it under the property name
     * game_schedule.
     */
    public List<MatchData> game_schedule;

    @Override
    public Object clone() {
        return new ScheduleOutput(this);
    }

    public ScheduleOutput() {
    }

    private ScheduleOutput(ScheduleOutput value) {
        // action is inherited from PlatformResponse; the schedule list is shared, not copied.
        game_schedule = value.game_schedule;
        action = value.action;
    }

    public List<MatchData> getGame_schedule() { return game_schedule; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || !(obj instanceof ScheduleOutput)) {
             return false;
        }

        // The cast cannot fail because the instanceof test above already passed.
        ScheduleOutput o = (ScheduleOutput)obj;

        if (this.game_schedule != null || o.game_schedule != null) {
            if (this.game_schedule != null && o.game_schedule == null) {
                return false;
            }

            if (o.game_schedule != null && this.game_schedule == null) {
                return false;
            }

            // List.equals compares the MatchData entries in order, so the same games listed in a
            // different order are unequal.
            if (!this.game_schedule.equals(o.game_schedule)) {
                return false;
            }
        }

        // Same null pattern for the inherited action: only one side null returns false.
        if (this.action != null || o.action != null) {
            if (this.action != null && o.action == null) {
                return false;
            }
            
            if (o.action != null && this.action == null) {
                return false;
            }

            if (!this.action.equals(o.action)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Arrays.hashCode(new Object[] {
            this.game_schedule, this.action
        });
    }

    /**
     * @return String representation of this object
     */
    @Override
    public String toString() {
        try {
            // Any serialization exception yields an empty string.
            return mapper.writeValueAsString(this);
        } catch (Exception e) {
            return "";
        }
    }
}
