/*
 * Response type that adds a nullable time to PlatformResponse, compares and hashes instances on
 * that time alone, and renders itself as JSON.
 */
package org.valnomex.service.alarm;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;

@JsonAutoDetect
public class AlarmByTimeOutput extends PlatformResponse {

    public Long time;

    public Long getTime() {
        return this.time;
    }

    @Override
    public boolean equals(Object rhs) {
        // Equal when both times are null or both are set and equal; inherited response state is
        // not compared, and instanceof lets a subclass instance compare equal.
        boolean res = false;
        if (rhs != null) {
            if (rhs instanceof AlarmByTimeOutput) {
                AlarmByTimeOutput rs = (AlarmByTimeOutput) rhs;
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
            // A new mapper is built for every call; a serialization exception is swallowed and the
            // empty string is returned.
            result = new ObjectMapper().writeValueAsString(this);
        } catch (Exception e) {
            // do nothing.
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Based on time only, matching equals.
        Object[] hashListTemp = { time };
        return Arrays.hashCode(hashListTemp);
    }
}
