package com.valnomex.android.domains.music;

/**
 * How a playlist is built from the device's songs.
 */
public enum MusicPlayMode {
    /**
     * The only mode. build leaves the song order unchanged for any other value.
     */
    RANDOM
}
