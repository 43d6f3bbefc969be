/*
 * Wraps a single optional rating string as a JSON-mapped value. equals, hashCode and clone all
 * work on that one field, and toString renders it as JSON through a shared lenient ObjectMapper.
 */
package org.valnomex.service.music;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class MusicRatingInput {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String rating;

    @Override
    public Object clone() {
        return new MusicRatingInput(this);
    }

    public MusicRatingInput() {
    }

    /**
     * The clone shares the rating string, which is immutable.
     */
    private MusicRatingInput(MusicRatingInput input) {
        this.rating=input.rating;
    }

    public String getRating() {
        return rating;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (this == obj) {
            equal = true;
        } else if (obj != null) {
            if (!(obj instanceof MusicRatingInput)) {
                equal = false;
            } else {
                final MusicRatingInput that = (MusicRatingInput) obj;
                if (this == that) {
                    return true;
                } else if (that == null) {
                    return false;
                }

                // Both null counts as equal and a single null as unequal; otherwise the ratings
                // must match exactly, so "5" and "5.0" differ.
                if ((this.rating!=null) || (that.rating!=null) ) {
                    if (this.rating!=null && that.rating==null)
                        return false;
                    if (that.rating!=null && this.rating==null)
                        return false;
                    if (! this.rating.equals(that.rating))
                        return false;
                }
                return true;
            }
        }
        return equal;
    }


    @Override
    public int hashCode() {
        final Object[] objects = new Object[] {
                this.rating};
        // With rating null the hash is 31, since Arrays.hashCode starts at 1, multiplies by 31 and
        // adds 0 for null.
        return Arrays.hashCode(objects);
    }

    @Override
    public String toString() {
        String result = "";
        try {
            // On a serialisation error the method returns an empty string instead of throwing.
            result = mapper.writeValueAsString(this);
        } catch (Exception e){
            // do nothing
        }
        return result;
    }

}
