/*
 * Extends PlatformResponse with order, playlist, artist, album, genre and song strings, and treats
 * the inherited action as a seventh value field. The copy constructor, equals and hashCode each
 * cover those seven fields, so equality and hashing agree. toString turns the object into JSON
 * through a lenient ObjectMapper held in a static field, and yields an empty string when
 * serialisation fails.
 */
package org.valnomex.service.music;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class MusicSongOutput extends PlatformResponse {

    /**
     * One mapper is shared by all instances, so toString builds no mapper per call.
     */
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String order;
    public String playlist;
    public String artist;
    public String album;
    public String genre;
    public String song;

    @Override
    public Object clone() {
        // Returns a fresh object from the copy constructor rather than calling Object.clone.
        return new MusicSongOutput(this);
    }

    public MusicSongOutput() {
    }

    /**
     * Only action is taken from the superclass; any other inherited state is whatever the implicit
     * no-argument super() sets.
     */
    private MusicSongOutput(MusicSongOutput input) {
        this.order=input.order;
        this.playlist=input.playlist;
        this.artist=input.artist;
        this.album=input.album;
        this.genre=input.genre;
        this.song=input.song;
        this.action=input.action;
    }

    public String getOrder() {
        return order;
    }

    public String getPlaylist() {
        return playlist;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    public String getGenre() {
        return genre;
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
            if (!(obj instanceof MusicSongOutput)) {
                equal = false;
            } else {
                final MusicSongOutput that = (MusicSongOutput) obj;
                if (this == that) {
                    return true;
                } else if (that == null) {
                    return false;
                }

                // Fields are checked in declaration order and the first mismatch returns false.
                // For each field, both null matches, one null fails, otherwise String.equals
                // decides, case-sensitively.
                if ((this.order!=null) || (that.order!=null) ) {
                    if (this.order!=null && that.order==null)
                        return false;
                    if (that.order!=null && this.order==null)
                        return false;
                    if (! this.order.equals(that.order))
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
                if ((this.artist!=null) || (that.artist!=null) ) {
                    if (this.artist!=null && that.artist==null)
                        return false;
                    if (that.artist!=null && this.artist==null)
                        return false;
                    if (! this.artist.equals(that.artist))
                        return false;
                }
                // album null on one side only fails even when order, playlist and artist all
                // matched.
                if ((this.album!=null) || (that.album!=null) ) {
                    if (this.album!=null && that.album==null)
                        return false;
                    if (that.album!=null && this.album==null)
                        return false;
                    if (! this.album.equals(that.album))
                        return false;
                }
                if ((this.genre!=null) || (that.genre!=null) ) {
                    if (this.genre!=null && that.genre==null)
                        return false;
                    if (that.genre!=null && this.genre==null)
                        return false;
                    if (! this.genre.equals(that.genre))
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
                // action is compared last with its own equals, so an output whose strings all
                // match still fails if the actions differ or only one is null.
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
                this.order,
                this.playlist,
                this.artist,
                this.album,
                this.genre,
                this.song,
                this.action};
        // The array order follows the fields and then action; seven nulls give 31 to the seventh,
        // which overflows int and wraps to 1742810335.
        return Arrays.hashCode(objects);
    }

    @Override
    public String toString() {
        String result = "";
        try {
            // Any exception from the mapper is discarded and the empty string set above is
            // returned.
            result = mapper.writeValueAsString(this);
        } catch (Exception e){
            // do nothing
        }
        return result;
    }

}
