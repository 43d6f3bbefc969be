/*
 * Response adding a repeat-day list and a time to PlatformResponse; equality and hashing use only
 * these two fields, and toString returns a JSON rendering.
 */
package org.valnomex.service.alarm;

import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class AlarmCancelOutput extends PlatformResponse {

    /**
     * List equality is order-sensitive, so [a, b] and [b, a] make two outputs unequal.
     */
    public List<String> repeat_days;

    public Long time;

    public List<String> getRepeat_days() {
        return this.repeat_days;
    }

    public Long getTime() {
        return this.time;
    }

    @Override
    public boolean equals(Object rhs) {
        // repeat_days is compared first and time only when the lists match; each pair matches when
        // both are null or both are set and equal. Example: (null, 3) equals (null, 3) but not
        // (null, 4). Inherited PlatformResponse state plays no part, and instanceof lets a
        // subclass compare equal.
        boolean res = false;
        if (rhs != null) {
            if (rhs instanceof AlarmCancelOutput) {
                AlarmCancelOutput rs = (AlarmCancelOutput) rhs;
                if (rs != null) {
                    boolean repeat_daysResult = false;
                    boolean repeat_daysLhs = this.repeat_days != null;
                    boolean repeat_daysRhs = rs.repeat_days != null;
                    if (repeat_daysLhs == false && repeat_daysRhs == false) {
                        repeat_daysResult = true;
                    } else if ((repeat_daysLhs == true && repeat_daysRhs == true)) {
                        repeat_daysResult = this.repeat_days
                                .equals(rs.repeat_days);

                    }
                    if (repeat_daysResult) {

                        boolean timeResult = false;
                        boolean timeLhs = this.time != null;
                        boolean timeRhs = rs.time != null;
                        if (timeLhs == false && timeRhs == false) {
                            timeResult = true;
                        } else if ((timeLhs == true && timeRhs == true)) {
                            timeResult = this.time.equals(rs.time);

                        }
                        res = timeResult;
                    } else {
                        res = false;
                    }
                }
            }
        }

        return res;
    }

    @Override
    public String toString() {
        String result = "";
        try {
            // Each call builds its own ObjectMapper; an exception during writing is swallowed and
            // the empty string comes back.
            result = new ObjectMapper().writeValueAsString(this);
        } catch (Exception e) {
            // do nothing.
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Uses the same fields that equals compares.
        Object[] hashListTemp = { repeat_days, time };
        return Arrays.hashCode(hashListTemp);
    }
}
