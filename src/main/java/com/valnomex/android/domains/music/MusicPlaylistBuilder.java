package com.valnomex.android.domains.music;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the device's songs, filled by the song sync task, and builds playlists from them.
 */
public final class MusicPlaylistBuilder {
    public static final List<MusicSong> songs = Collections.synchronizedList(new ArrayList<MusicSong>());

    private MusicPlaylistBuilder() {
    }

    /**
     * RANDOM gives every song in a random order; the pair's string is not used by it.
     */
    public static ArrayList<MusicSong> build(Pair<MusicPlayMode, String> request) {
        // The copy is shuffled, so the shared list keeps its order. Each call returns a new list.
        ArrayList<MusicSong> list = new ArrayList<MusicSong>(songs);
        if (request.first == MusicPlayMode.RANDOM) {
            Collections.shuffle(list);
        }
        return list;
    }
}
