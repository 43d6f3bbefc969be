/*
 * Single shared resolver. Its song list is the same static list that MusicSongSyncTask refills, so
 * it sees each rescan.
 */
package com.valnomex.android.domains.music;

public final class MusicSongLibrary extends MusicSongResolver {
    private static MusicSongLibrary INSTANCE = new MusicSongLibrary();

    public static MusicSongLibrary getInstance() {
        return INSTANCE;
    }

    private MusicSongLibrary() {
    }

    @Override
    public final Iterable<MusicSong> getSongs() {
        return MusicPlaylistBuilder.songs;
    }
}
