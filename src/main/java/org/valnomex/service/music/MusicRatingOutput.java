/*
 * Pairs a rating string with the action inherited from PlatformResponse and treats both as the
 * object's value: the copy constructor, equals and hashCode cover exactly these two fields.
 * toString renders the object as JSON through a shared lenient ObjectMapper, returning an empty
 * string if that fails.
 */
package org.valnomex.service.music;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class MusicRatingOutput extends PlatformResponse {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String rating;

    @Override
    public Object clone() {
        return new MusicRatingOutput(this);
    }

    public MusicRatingOutput() {
    }

    /**
     * The implicit super() call sets up any other PlatformResponse state; only action is carried
     * over from the source.
     */
    private MusicRatingOutput(MusicRatingOutput input) {
        this.rating=input.rating;
        this.action=input.action;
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
            if (!(obj instanceof MusicRatingOutput)) {
                equal = false;
            } else {
                final MusicRatingOutput that = (MusicRatingOutput) obj;
                if (this == that) {
                    return true;
                } else if (that == null) {
                    return false;
                }

                // For rating, both null matches, one null fails, otherwise exact string equality
                // decides.
                if ((this.rating!=null) || (that.rating!=null) ) {
                    if (this.rating!=null && that.rating==null)
                        return false;
                    if (that.rating!=null && this.rating==null)
                        return false;
                    if (! this.rating.equals(that.rating))
                        return false;
                }
                // Two outputs with the same rating but different actions are unequal.
                if ((this.action!=null) || (that.action!=null) ) {
                    if (this.action!=null && that.action==null)
                        return false;
                    if (that.action!=null && this.action==null)
                        return false;
                    if (! this.action.equals(that.action))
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
                this.rating,
                this.action};
        // The order is rating then action; with both null the hash is 961.
        return Arrays.hashCode(objects);
    }

    @Override
    public String toString() {
        String result = "";
        try {
            // Exceptions from the mapper are dropped, leaving the empty string.
            result = mapper.writeValueAsString(this);
        } catch (Exception e){
            // do nothing
        }
        return result;
    }

}
