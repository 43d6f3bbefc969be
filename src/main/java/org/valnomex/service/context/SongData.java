/*
 * Describes one song by title, artist, album and genre as a Jackson-mapped value object. Jackson
 * creates instances through the no-argument constructor and writes the public fields directly,
 * while code callers use the four-argument constructor. The property order annotation makes
 * toString emit title, artist, album, genre in that sequence. equals and hashCode cover all four
 * fields, so two songs match only when every field matches under the null rules below.
 */
package org.valnomex.service.context;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.ObjectMapper;
import org.valnomex.service.runtime.common.JsonMappers;

@JsonAutoDetect
@JsonPropertyOrder({"title", "artist", "album", "genre"})
public class SongData {
    // Shared across instances and used only to render toString output.
    private static final ObjectMapper mapper = JsonMappers.LENIENT.getObjectMapper();

    public String title;

    public String artist;

    public String album;

    public String genre;


    @Override
    public Object clone() {
        // The copy takes the same four String references, and because Strings are immutable,
        // reassigning a field on one instance never affects the other.
        return new SongData(this);
    }

    public SongData() {
    }

    // Kept out of Jackson's creator detection by the annotation, so JSON input is always bound
    // through the empty constructor and public fields.
    @JsonIgnore
    public SongData(String title, String artist, String album, String genre) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.genre = genre;
    }

    private SongData(SongData songData) {
        this.title = songData.title;
        this.artist = songData.artist;
        this.album = songData.album;
        this.genre = songData.genre;
    }

    /**
     * Get the title of the song
     */
    public String getTitle() {
        return title;
    }

    /**
     * Get the artist of the song
     */
    public String getArtist() {
        return artist;
    }

    /**
     * Get the name of the album that the song appears on, if any
     */
    public String getAlbum() {
        return album;
    }

    /**
     * Get the genre of this song
     */
    public String getGenre() {
        return genre;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
                return true;

        if (o == null)
                return false;

        if (!(o instanceof SongData))
                return false;

        SongData other = (SongData) o;

        if (this == other)
                return true;

        if (other == null)
                return false;

        // Fields are checked in order and the first mismatch returns. For example, title "A" vs
        // "A" passes, then artist null vs "B" fails at the second inner check, and album and genre
        // are never examined.
        if ((title != null) || (other.title != null)) {
                if (title != null && other.title == null)
                        return false;
                if (other.title != null && title == null)
                        return false;
                if (!title.equals(other.title))
                        return false;
        }

        if ((artist != null) || (other.artist != null)) {
                if (artist != null && other.artist == null)
                        return false;
                if (other.artist != null && artist == null)
                        return false;
                if (!artist.equals(other.artist))
                        return false;
        }

        if ((album != null) || (other.album != null)) {
                if (album != null && other.album == null)
                        return false;
                if (other.album != null && album == null)
                        return false;
                if (!album.equals(other.album))
                        return false;
        }

        // genre is the last field checked, so reaching the final return means all four fields
        // matched.
        if ((genre != null) || (other.genre != null)) {
                if (genre != null && other.genre == null)
                        return false;
                if (other.genre != null && genre == null)
                        return false;
                if (!genre.equals(other.genre))
                        return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Element order matters to Arrays.hashCode. With every field null the result is 31^4 =
        // 923521, and any field added to equals must also be added here so that equal songs still
        // hash alike.
        Object[] fields = { title, artist, album, genre };
        return Arrays.hashCode(fields);
    }

    @Override
    public String toString() {
        String out = "";
        try {
            // Any exception from Jackson is dropped and the empty string set above is returned.
            out = mapper.writeValueAsString(this);
        } catch (Exception e) {
            // Just ignore this and set the output to a blank string
        }
        return out;
    }

}
