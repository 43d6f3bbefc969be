/*
 * Holds a severe-weather notice (a title, a message and two Long time values) as public mutable
 * fields that Jackson can read and write. The four fields appear in four places: the copy
 * constructor behind clone, the null-aware checks in equals, the array hashed by hashCode, and the
 * JSON written by toString. Adding or removing a field therefore means updating all four places,
 * or copies, equality and hashing will disagree.
 */
package org.valnomex.service.weather;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class SevereWeather {

    /**
     * One static mapper is shared by every instance, and only toString uses it.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String title;
    public String message;
    /**
     * date and expirationDate are boxed Longs, so either may be null; equals counts null as a
     * value that matches only another null.
     */
    public Long date;
    public Long expirationDate;

    /*
     * Default Constructor
     */
    public SevereWeather() {
    }

    @Override
    public Object clone() {
        // Copies go through the private copy constructor instead of super.clone(), so no
        // CloneNotSupportedException can arise. Callers get an Object back and must cast it.
        return new SevereWeather(this);
    }

    /**
     * Copies each reference. String and Long are immutable, so the copy and the original cannot
     * change each other's values; reassigning a public field on one leaves the other as it was.
     */
    private SevereWeather(final SevereWeather orig) {
            this.title = orig.title;
            this.message = orig.message;
            this.date = orig.date;
            this.expirationDate = orig.expirationDate;
    }

    public String getTitle() {                   return title;                }
    public String getMessage() {                 return message;              }
    public Long getDate() {                          return date;                     }
    public Long getExpirationDate() {    return expirationDate;   }

    @Override
    public boolean equals(final Object obj) {

        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (!(obj instanceof SevereWeather)) {
            return false;
        } else {
            final SevereWeather other = (SevereWeather) obj;

            if (this == other) {
                return true;
            } else if (other == null) {
                return false;
            } else {
                // Each field passes when both sides are null, fails when exactly one side is null,
                // and otherwise uses the value's own equals. The first mismatch returns false at
                // once, checked in the order title, message, date, expirationDate.
                if (!(title == null && other.title == null)) {
                    if (title != null && other.title == null) {
                        return false;
                    } else if (other.title != null && title == null) {
                        return false;
                    } else if (!title.equals(other.title)) {
                        return false;
                    }

                }
                if (!(message == null && other.message == null)) {
                    if (message != null && other.message == null) {
                        return false;
                    } else if (other.message != null && message == null) {
                        return false;
                    } else if (!message.equals(other.message)) {
                        return false;
                    }

                }
                if (!(date == null && other.date == null)) {
                    if (date != null && other.date == null) {
                        return false;
                    } else if (other.date != null && date == null) {
                        return false;
                    } else if (!date.equals(other.date)) {
                        return false;
                    }

                }
                if (!(expirationDate == null && other.expirationDate == null)) {
                    if (expirationDate != null && other.expirationDate == null) {
                        return false;
                    } else if (other.expirationDate != null && expirationDate == null) {
                        return false;
                    } else if (!expirationDate.equals(other.expirationDate)) {
                        return false;
                    }

                }


                return true;

            }
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and computes 31 * result plus each element's hash, with null
        // adding 0. With all four fields null the result is 31^4 = 923521. Objects that are equal
        // under equals share values in every slot, so they hash alike.
        return Arrays.hashCode(new Object[] {
                                title,
                                message,
                                date,
                                expirationDate,
        });
    }

    @Override
   public String toString() {
        // If writeValueAsString throws, the exception is dropped and this empty string is
        // returned.
        String result = "";
        try {
            result = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return result;
    }
}
