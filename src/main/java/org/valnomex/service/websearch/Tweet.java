/*
 * Wraps the text of one tweet as a value object whose copy, equality, hash and JSON form all
 * depend on that single text field.
 */
package org.valnomex.service.websearch;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({
    "text"
})
public class Tweet {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String text;

    // Copies through the private constructor; the text reference is shared.
    @Override
    public Object clone() {
        return new Tweet(this);
    }

    public Tweet() {}

    private Tweet(Tweet other) {
        super();
        this.text = other.text;
    }

    public String getText() {
        return text;
    }

    // Two tweets are equal when both texts are null or the texts match under String.equals. The
    // list comparison in TwitterSearchOutput.equals relies on this for each element.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof Tweet) {
            Tweet other = (Tweet) obj;
            if (this == other) {
                return true;
            }
            if (other == null) {
                return false;
            }
            if ((this.text == null) && (other.text == null)) {

            } else {
                if ((this.text != null) && (other.text == null)) {
                    return false;
                }
                if ((other.text != null) && (this.text == null)) {
                    return false;
                }
                if (!this.text.equals(other.text)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    // Hashes the text alone, so a null text gives 31.
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{
            this.text
        });
    }

    // Produces JSON with the text key; a failure is swallowed into an empty string.
    @Override
    public String toString() {
        String mystring = "";
        try {
            mystring = mapper.writeValueAsString(this);
        } catch (Exception ex) {
        }
        return mystring;
    }

}
