/*
 * Represents a time of day as three optional integer parts, bound to JSON by Jackson. isSameTime
 * holds the part-by-part comparison, and equals delegates to it after the type check, so the other
 * transit classes can compare Time values directly. hashCode uses the same three parts.
 */
package org.valnomex.service.transit;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;

@JsonAutoDetect
public class Time {
    private final static ObjectMapper mapper = new ObjectMapper();


    /**
     * The parts are boxed and may be null; nothing here limits their ranges.
     */
    public Integer hour;

    public Integer minute;

    public Integer second;

    public Time() {
    }


    public Integer getHour() {
        return hour;
    }

    public Integer getMinute() {
        return minute;
    }

    public Integer getSecond() {
        return second;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (none(o) || !(o instanceof Time)) {
            return false;
        }
        final Time _that = (Time) o;

        return isSameTime(_that);
    }

    /**
     * Final, so subclasses cannot change the comparison that equals and the other transit classes
     * call; a null argument returns false.
     */
    public final boolean isSameTime(Time _that) {
        if (this == _that) {
            return true;
        }
        if (_that == null) {
            return false;
        }


        // Each part passes when both are null or both hold equal values; 10:30:null against
        // 10:30:0 fails on second.
        if ((this.hour != null || _that.hour != null) && (this.hour == null || _that.hour == null || !this.hour.equals(_that.hour))) {
            return false;
        }
        if ((this.minute != null || _that.minute != null) && (this.minute == null || _that.minute == null || !this.minute.equals(_that.minute))) {
            return false;
        }
        if ((this.second != null || _that.second != null) && (this.second == null || _that.second == null || !this.second.equals(_that.second))) {
            return false;
        }

        return true;
    }

    private <T> boolean none(T o) {
        return o == null;
    }

    @Override
    public String toString() {
        String s = "";


        try {
            s = mapper.writeValueAsString(this);
        } catch (Exception e) {
        }

        return s;
    }

    @Override
    public int hashCode() {
        // For 1:2:3 this gives 31*(31*(31+1)+2)+3 = 30817; a null part counts as 0.
        return Arrays.hashCode(new Object[]{ hour, minute, second });
    }
}
