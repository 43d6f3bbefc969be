/*
 * Extends PlatformResponse with artist, station, genre and song strings, and treats the inherited
 * action field as a fifth value field. The copy constructor, equals and hashCode all cover those
 * five fields, so two outputs that differ only in action are unequal. toString serialises the
 * object through a lenient ObjectMapper held statically, and clone returns a new instance built by
 * the private copy constructor.
 */
package org.valnomex.service.music;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.PlatformResponse;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class MusicRadioOutput extends PlatformResponse {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String artist;
    public String station;
    public String genre;
    public String song;

    @Override
    public Object clone() {
        return new MusicRadioOutput(this);
    }

    public MusicRadioOutput() {
    }

    /**
     * Only action is copied from the superclass; any other state the clone has comes from
     * PlatformResponse's no-argument constructor, which runs implicitly.
     */
    private MusicRadioOutput(MusicRadioOutput input) {
        this.artist=input.artist;
        this.station=input.station;
        this.genre=input.genre;
        this.song=input.song;
        this.action=input.action;
    }

    public String getArtist() {
        return artist;
    }

    public String getStation() {
        return station;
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
            if (!(obj instanceof MusicRadioOutput)) {
                equal = false;
            } else {
                final MusicRadioOutput that = (MusicRadioOutput) obj;
                if (this == that) {
                    return true;
                } else if (that == null) {
                    return false;
                }

                // For each field, both null matches, one null fails, otherwise String.equals
                // decides, case-sensitively.
                if ((this.artist!=null) || (that.artist!=null) ) {
                    if (this.artist!=null && that.artist==null)
                        return false;
                    if (that.artist!=null && this.artist==null)
                        return false;
                    if (! this.artist.equals(that.artist))
                        return false;
                }
                if ((this.station!=null) || (that.station!=null) ) {
                    if (this.station!=null && that.station==null)
                        return false;
                    if (that.station!=null && this.station==null)
                        return false;
                    if (! this.station.equals(that.station))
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
                // action is compared with its own equals, so two outputs match only if their
                // actions are equal or both null.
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
                this.artist,
                this.station,
                this.genre,
                this.song,
                this.action};
        // The array order is artist, station, genre, song, action; five nulls give 28629151 (31 to
        // the fifth).
        return Arrays.hashCode(objects);
    }

    @Override
    public String toString() {
        String result = "";
        try {
            // A failed write is ignored and the empty string is returned.
            result = mapper.writeValueAsString(this);
        } catch (Exception e){
            // do nothing
        }
        return result;
    }

}
