/*
 * Carries four optional strings (artist, station, genre and song) as a JSON-mapped value with
 * field-wise equality. equals and hashCode read the same four fields, so objects that compare
 * equal hash alike and work as map keys. clone goes through the private copy constructor to
 * produce a new object with the same field values. toString renders the fields as JSON through a
 * lenient ObjectMapper shared by all instances.
 */
package org.valnomex.service.music;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class MusicRadioInput {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String artist;
    public String station;
    public String genre;
    public String song;

    @Override
    public Object clone() {
        return new MusicRadioInput(this);
    }

    public MusicRadioInput() {
    }

    /**
     * Strings are immutable, so copying the four references gives a clone whose values cannot be
     * altered through its source.
     */
    private MusicRadioInput(MusicRadioInput input) {
        this.artist=input.artist;
        this.station=input.station;
        this.genre=input.genre;
        this.song=input.song;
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
            if (!(obj instanceof MusicRadioInput)) {
                equal = false;
            } else {
                final MusicRadioInput that = (MusicRadioInput) obj;
                if (this == that) {
                    return true;
                } else if (that == null) {
                    return false;
                }

                // Each field follows the same rule: both null matches, exactly one null fails,
                // otherwise String.equals decides. For example, with artist null on both sides,
                // station "jazz" against "Jazz" fails on station, because the comparison is
                // case-sensitive.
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
                this.song};
        // The order is artist, station, genre, song; reordering the array changes the hash values
        // but not equality.
        return Arrays.hashCode(objects);
    }

    @Override
    public String toString() {
        String result = "";
        try {
            // Any serialisation error is swallowed, leaving the empty string as the result.
            result = mapper.writeValueAsString(this);
        } catch (Exception e){
            // do nothing
        }
        return result;
    }

}
