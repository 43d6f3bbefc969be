/*
 * Holds one nullable date value for JSON binding, with equality and hashing based on that field
 * and a JSON rendering for toString.
 */
package org.valnomex.service.alarm;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class AlarmCheckInput {

    public Long date;

    public Long getDate() {
        return this.date;
    }

    @Override
    public boolean equals(Object rhs) {
        // Equal when both dates are null or both are set and equal; a null argument, another
        // class, or only one date set gives false.
        boolean res = false;
        if (rhs != null) {
            if (rhs instanceof AlarmCheckInput) {
                AlarmCheckInput rs = (AlarmCheckInput) rhs;
                if (rs != null) {
                    boolean dateResult = false;
                    boolean dateLhs = this.date != null;
                    boolean dateRhs = rs.date != null;
                    if (dateLhs == false && dateRhs == false) {
                        dateResult = true;
                    } else if ((dateLhs == true && dateRhs == true)) {
                        dateResult = this.date.equals(rs.date);

                    }
                    res = dateResult;
                }
            }
        }

        return res;
    }

    @Override
    public String toString() {
        String result = "";
        try {
            // Serialized by a new ObjectMapper on each call; any failure yields the empty string.
            result = new ObjectMapper().writeValueAsString(this);
        } catch (Exception e) {
            // do nothing.
        }

        return result;
    }

    @Override
    public int hashCode() {
        Object[] hashListTemp = { date };
        return Arrays.hashCode(hashListTemp);
    }
}
