/*
 * Holds a playlist name and a song as optional strings in a JSON-mapped value object. equals and
 * hashCode both use exactly these two fields, and clone copies them into a new instance through
 * the private constructor. toString emits JSON from a lenient ObjectMapper shared across
 * instances.
 */
package org.valnomex.service.music;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class MusicRemoveInput {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String playlist;
    public String song;

    @Override
    public Object clone() {
        return new MusicRemoveInput(this);
    }

    public MusicRemoveInput() {
    }

    /**
     * Copies both references; the strings are immutable, so the clone cannot be changed through
     * its source.
     */
    private MusicRemoveInput(MusicRemoveInput input) {
        this.playlist=input.playlist;
        this.song=input.song;
    }

    public String getPlaylist() {
        return playlist;
    }

    public String getSong() {
        return song;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (this == obj) {
            equal = true;
        } else if (obj != null) {
            if (!(obj instanceof MusicRemoveInput)) {
                equal = false;
            } else {
                final MusicRemoveInput that = (MusicRemoveInput) obj;
                if (this == that) {
                    return true;
                } else if (that == null) {
                    return false;
                }

                // Each field matches when both are null or both are equal by String.equals; a null
                // on one side only fails. For example, playlist "mix" with song null equals
                // another object with playlist "mix" and song null.
                if ((this.playlist!=null) || (that.playlist!=null) ) {
                    if (this.playlist!=null && that.playlist==null)
                        return false;
                    if (that.playlist!=null && this.playlist==null)
                        return false;
                    if (! this.playlist.equals(that.playlist))
                        return false;
                }
                if ((this.song!=null) || (that.song!=null) ) {
                    if (this.song!=null && that.song==null)
                        return false;
                    if (that.song!=null && this.song==null)
                        return false;
                    if (! this.song.equals(that.song))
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
                this.playlist,
                this.song};
        // The array order is playlist then song; with both null the hash is 961.
        return Arrays.hashCode(objects);
    }

    @Override
    public String toString() {
        String result = "";
        try {
            // Serialisation errors are swallowed and an empty string is returned.
            result = mapper.writeValueAsString(this);
        } catch (Exception e){
            // do nothing
        }
        return result;
    }

}
