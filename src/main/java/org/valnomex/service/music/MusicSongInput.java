/*
 * Bundles six optional strings (playlist, order, genre, song, artist and album) into one
 * JSON-mapped value object. equals walks the six fields in declaration order and stops at the
 * first mismatch. hashCode feeds the same six fields to Arrays.hashCode, so equal objects always
 * hash alike. clone builds a fresh instance through the private copy constructor, and toString
 * renders JSON through a lenient ObjectMapper shared by every instance.
 */
package org.valnomex.service.music;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
public class MusicSongInput {

    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String playlist;
    public String order;
    public String genre;
    public String song;
    public String artist;
    public String album;

    @Override
    public Object clone() {
        return new MusicSongInput(this);
    }

    public MusicSongInput() {
    }

    /**
     * Copies all six references; because they are strings, neither the clone nor the source can
     * change the other's values.
     */
    private MusicSongInput(MusicSongInput input) {
        this.playlist=input.playlist;
        this.order=input.order;
        this.genre=input.genre;
        this.song=input.song;
        this.artist=input.artist;
        this.album=input.album;
    }

    public String getPlaylist() {
        return playlist;
    }

    public String getOrder() {
        return order;
    }

    public String getGenre() {
        return genre;
    }

    public String getSong() {
        return song;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (this == obj) {
            equal = true;
        } else if (obj != null) {
            if (!(obj instanceof MusicSongInput)) {
                equal = false;
            } else {
                final MusicSongInput that = (MusicSongInput) obj;
                if (this == that) {
                    return true;
                } else if (that == null) {
                    return false;
                }

                // Every field follows one rule: both null matches, exactly one null fails,
                // otherwise String.equals must hold. The checks run in order, so the first
                // differing field ends the comparison without looking at the rest.
                if ((this.playlist!=null) || (that.playlist!=null) ) {
                    if (this.playlist!=null && that.playlist==null)
                        return false;
                    if (that.playlist!=null && this.playlist==null)
                        return false;
                    if (! this.playlist.equals(that.playlist))
                        return false;
                }
                // Whatever it holds, order is compared as text, so "1" and "01" differ.
                if ((this.order!=null) || (that.order!=null) ) {
                    if (this.order!=null && that.order==null)
                        return false;
                    if (that.order!=null && this.order==null)
                        return false;
                    if (! this.order.equals(that.order))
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
                if ((this.artist!=null) || (that.artist!=null) ) {
                    if (this.artist!=null && that.artist==null)
                        return false;
                    if (that.artist!=null && this.artist==null)
                        return false;
                    if (! this.artist.equals(that.artist))
                        return false;
                }
                // album set on one object and null on the other fails here even when all earlier
                // fields match, and an empty string is not treated as null.
                if ((this.album!=null) || (that.album!=null) ) {
                    if (this.album!=null && that.album==null)
                        return false;
                    if (that.album!=null && this.album==null)
                        return false;
                    if (! this.album.equals(that.album))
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
                this.order,
                this.genre,
                this.song,
                this.artist,
                this.album};
        // The array order is playlist, order, genre, song, artist, album; with every field null
        // the hash is 887503681 (31 to the sixth).
        return Arrays.hashCode(objects);
    }

    @Override
    public String toString() {
        String result = "";
        try {
            // If the mapper throws, the exception is swallowed and the empty string is returned.
            result = mapper.writeValueAsString(this);
        } catch (Exception e){
            // do nothing
        }
        return result;
    }

}
