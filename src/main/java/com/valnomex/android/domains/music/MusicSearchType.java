/*
 * Classifies a music query by which of its song, artist, album and genre fields are non-empty, and
 * returns the set of search kinds to run for it.
 */
package com.valnomex.android.domains.music;

import com.valnomex.android.utils.StringUtils;

import java.util.EnumSet;
import java.util.Set;

import org.valnomex.service.music.MusicSongOutput;

enum MusicSearchType {
    ANY_TYPE,
    TITLE,
    TITLE_AND_ARTIST,
    ARTIST,
    ALBUM,
    GENRE;

    /**
     * Holds every constant except ANY_TYPE; it is built once when the enum class is initialised.
     */
    public static final Set<MusicSearchType> specificTypes;
    static {
        EnumSet<MusicSearchType> values = EnumSet.allOf(MusicSearchType.class);
        values.remove(ANY_TYPE);
        specificTypes = values;
    }

    public static Set<MusicSearchType> typesOf(MusicSongOutput query) {
        final String song = query.getSong();
        final String artist = query.getArtist();
        final String album = query.getAlbum();
        final String genre = query.getGenre();

        // Each field is tested separately with anyEmpty, so the per-field flags and not the raw
        // strings drive the choice of types.
        final boolean songEmpty = StringUtils.anyEmpty(song);
        final boolean artistEmpty = StringUtils.anyEmpty(artist);
        final boolean albumEmpty = StringUtils.anyEmpty(album);
        final boolean genreEmpty = StringUtils.anyEmpty(genre);

        final Set<MusicSearchType> result;
        // A title on its own gives just ANY_TYPE; otherwise each filled field adds one constant.
        // For example, title plus artist gives {TITLE, ARTIST}, and all four empty gives an empty
        // set. typesOf never adds TITLE_AND_ARTIST.
        if (!songEmpty && artistEmpty && albumEmpty && genreEmpty) {
            // Any thing goes
            result = EnumSet.of(ANY_TYPE);
        } else {
            result = EnumSet.noneOf(MusicSearchType.class);
            if (!songEmpty) {
                result.add(TITLE);
            }
            if (!artistEmpty) {
                result.add(ARTIST);
            }
            if (!albumEmpty) {
                result.add(ALBUM);
            }
            if (!genreEmpty) {
                result.add(GENRE);
            }
        }
        return result;
    }
}
