package com.valnomex.android.domains.music;

import android.media.MediaPlayer;

/**
 * The app's one music player. Only what the speech overlay calls so far: it pauses playback
 * while listening and resumes it afterwards.
 */
public final class MusicPlayer {
    private static MusicPlayer instance;

    private final MediaPlayer player = new MediaPlayer();

    public static synchronized MusicPlayer getInstance() {
        if (instance == null) {
            instance = new MusicPlayer();
        }
        return instance;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void pause() {
        player.pause();
    }

    public void resume() {
        player.start();
    }
}
