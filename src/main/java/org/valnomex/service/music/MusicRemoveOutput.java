/*
 * Carries song and playlist strings plus the action inherited from PlatformResponse, and treats
 * all three as its value. The copy constructor, equals and hashCode cover the same three fields,
 * so equal objects hash alike. toString serialises through a static lenient ObjectMapper and
 * returns an empty string if that fails.
 */
package org.valnomex.service.music;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class MusicRemoveOutput extends PlatformResponse {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String song;
    public String playlist;

    @Override
    public Object clone() {
        return new MusicRemoveOutput(this);
    }

    public MusicRemoveOutput() {
    }

    /**
     * Only action is copied from the superclass; other inherited state comes from the implicit
     * no-argument super() call.
     */
    private MusicRemoveOutput(MusicRemoveOutput input) {
        this.song=input.song;
        this.playlist=input.playlist;
        this.action=input.action;
    }

    public String getSong() {
        return song;
    }

    public String getPlaylist() {
        return playlist;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (this == obj) {
            equal = true;
        } else if (obj != null) {
            if (!(obj instanceof MusicRemoveOutput)) {
                equal = false;
            } else {
                final MusicRemoveOutput that = (MusicRemoveOutput) obj;
                if (this == that) {
                    return true;
                } else if (that == null) {
                    return false;
                }

                // For each field, both null matches, one null fails, otherwise String.equals
                // decides, case-sensitively.
                if ((this.song!=null) || (that.song!=null) ) {
                    if (this.song!=null && that.song==null)
                        return false;
                    if (that.song!=null && this.song==null)
                        return false;
                    if (! this.song.equals(that.song))
                        return false;
                }
                if ((this.playlist!=null) || (that.playlist!=null) ) {
                    if (this.playlist!=null && that.playlist==null)
                        return false;
                    if (that.playlist!=null && this.playlist==null)
                        return false;
                    if (! this.playlist.equals(that.playlist))
                        return false;
                }
                // action is compared with its own equals after the two strings, so objects with
                // matching song and playlist still fail if their actions differ.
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
                this.song,
                this.playlist,
                this.action};
        // The order is song, playlist, action; with all three null the hash is 29791.
        return Arrays.hashCode(objects);
    }

    @Override
    public String toString() {
        String result = "";
        try {
            // Errors from the mapper are discarded.
            result = mapper.writeValueAsString(this);
        } catch (Exception e){
            // do nothing
        }
        return result;
    }

}
