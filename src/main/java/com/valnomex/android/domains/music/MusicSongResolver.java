package com.valnomex.android.domains.music;

import com.valnomex.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.valnomex.service.music.MusicSongOutput;

/**
 * Finds the songs a music request names among a library's songs. Each field of the request
 * must be found, ignoring case, in the same field of the song; a title alone may be found in
 * any field.
 */
public abstract class MusicSongResolver {
    public abstract Iterable<MusicSong> getSongs();

    public final List<MusicSong> resolve(MusicSongOutput query) {
        Set<MusicSearchType> types = MusicSearchType.typesOf(query);
        List<MusicSong> found = new ArrayList<MusicSong>();
        // A query that names no field finds nothing.
        if (types.isEmpty()) {
            return found;
        }
        // A synchronized list must be locked while it is iterated. This lock also stops the sync
        // task from changing the list mid-loop when getSongs returns it.
        synchronized (MusicPlaylistBuilder.songs) {
            for (MusicSong song : getSongs()) {
                boolean match;
                if (types.contains(MusicSearchType.ANY_TYPE)) {
                    String term = query.getSong();
                    match = has(song.title, term) || has(song.artist, term) || has(song.album, term) || has(song.genre, term);
                } else {
                    match = (!types.contains(MusicSearchType.TITLE) || has(song.title, query.getSong()))
                            && (!types.contains(MusicSearchType.ARTIST) || has(song.artist, query.getArtist()))
                            && (!types.contains(MusicSearchType.ALBUM) || has(song.album, query.getAlbum()))
                            && (!types.contains(MusicSearchType.GENRE) || has(song.genre, query.getGenre()));
                }
                if (match) {
                    found.add(song);
                }
            }
        }
        return found;
    }

    /**
     * Called once the sync task has read the device's songs: the player gets them as its queue
     * when it has none yet.
     */
    public final void onSongsLoaded() {
        MusicPlayer.getInstance().prepareLibrary();
    }

    private static boolean has(String field, String term) {
        // A null field or an empty term never matches, so a field asked for with no text excludes
        // every song. For example, "beat" matches "The Beatles".
        return field != null && !StringUtils.anyEmpty(term) && field.toLowerCase(Locale.US).contains(term.toLowerCase(Locale.US));
    }
}
