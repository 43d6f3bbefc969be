/*
 * Holds one nullable time value for JSON binding, with equality and hashing based on that field
 * and a JSON rendering for toString.
 */
package org.valnomex.service.alarm;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class AlarmByTimeInput {

    public Long time;

    public Long getTime() {
        return this.time;
    }

    @Override
    public boolean equals(Object rhs) {
        // Equal when both times are null or both are set and equal; one null and one set gives
        // false, as does a null argument or an object of another class.
        boolean res = false;
        if (rhs != null) {
            if (rhs instanceof AlarmByTimeInput) {
                AlarmByTimeInput rs = (AlarmByTimeInput) rhs;
                if (rs != null) {
                    boolean timeResult = false;
                    boolean timeLhs = this.time != null;
                    boolean timeRhs = rs.time != null;
                    if (timeLhs == false && timeRhs == false) {
                        timeResult = true;
                    } else if ((timeLhs == true && timeRhs == true)) {
                        timeResult = this.time.equals(rs.time);

                    }
                    res = timeResult;
                }
            }
        }

        return res;
    }

    @Override
    public String toString() {
        String result = "";
        try {
            // A fresh Jackson ObjectMapper serializes the object on each call; any exception
            // leaves the empty string as the result.
            result = new ObjectMapper().writeValueAsString(this);
        } catch (Exception e) {
            // do nothing.
        }

        return result;
    }

    @Override
    public int hashCode() {
        Object[] hashListTemp = { time };
        return Arrays.hashCode(hashListTemp);
    }
}
