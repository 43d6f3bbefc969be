package com.valnomex.android.domains.music;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * The app's one music player: a queue of the device's songs played through MediaPlayer, with
 * shuffle and repeat. It tells the screens what changed by broadcasts: MUSIC_SERVICES with the
 * play status, STARTUPDATE when another song starts and LISTSTARTUPDATE when the queue changes.
 */
public final class MusicPlayer implements MediaPlayer.OnCompletionListener {
    private static final String TAG = MusicPlayer.class.getSimpleName();
    private static MusicPlayer instance;

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Random random = new Random();
    /**
     * Null until loadSongs. Until then, broadcast sends nothing.
     */
    private Context context;
    private ArrayList<MusicSong> songs = new ArrayList<MusicSong>();
    private int currentIndex = 0;
    private String playlistName = "";
    /**
     * True only while mediaPlayer holds a prepared song. It guards duration, position and stop,
     * since MediaPlayer rejects those calls in its idle state.
     */
    private boolean ready = false;
    /**
     * Set once a song starts. Pausing keeps it true; stopPlayback and reset clear it.
     */
    private boolean active = false;
    private boolean shuffle = false;
    private boolean repeat = false;

    private MusicPlayer() {
        this.mediaPlayer.setOnCompletionListener(this);
    }

    public static synchronized MusicPlayer getInstance() {
        if (instance == null) {
            instance = new MusicPlayer();
        }
        return instance;
    }

    /**
     * Milliseconds as minutes and seconds, for example 185000 gives "3:05".
     */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Makes the songs the queue, from the first one; nothing plays until play().
     */
    public void loadSongs(List<MusicSong> list, Context c) {
        this.context = c.getApplicationContext();
        // The list is copied, so later changes to the caller's list do not alter the queue.
        this.songs = new ArrayList<MusicSong>(list);
        this.currentIndex = 0;
        broadcast(new Intent("LISTSTARTUPDATE"));
    }

    /**
     * Gives the device's songs as the queue when there is none yet, so the player tab has
     * something to play.
     */
    public void prepareLibrary() {
        // Only an empty queue is filled, so a queue that is already loaded is never replaced.
        if (this.songs.isEmpty()) {
            this.songs = new ArrayList<MusicSong>(MusicPlaylistBuilder.songs);
            this.playlistName = "All Songs";
            this.currentIndex = 0;
        }
    }

    /**
     * Starts the queue: at a random song when shuffling, else at the current one.
     */
    public void play() {
        if (this.songs.isEmpty()) {
            return;
        }
        if (this.shuffle) {
            // The random start may be the song that is already current.
            this.currentIndex = this.random.nextInt(this.songs.size());
        }
        start(this.currentIndex, true);
    }

    public void pausePlayback() {
        if (isPlaying()) {
            this.mediaPlayer.pause();
            sendStatus("MUSIC_PLAYER_PAUSE");
        }
    }

    public void resumePlayback() {
        // After stopPlayback or a failed prepare, ready is false, so nothing resumes until play()
        // prepares a song again.
        if (this.ready && !this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.start();
            this.active = true;
            sendStatus("MUSIC_PLAYER_PLAY");
        }
    }

    public void pause() {
        pausePlayback();
    }

    public void resume() {
        resumePlayback();
    }

    /**
     * Stops the song; the queue stays, but the player is no longer active until play().
     */
    public void stopPlayback() {
        // stop is called only on a prepared player, because MediaPlayer rejects stop in its idle
        // state.
        if (this.ready) {
            this.mediaPlayer.stop();
        }
        this.ready = false;
        this.active = false;
        sendStatus("MUSIC_PLAYER_PAUSE");
        broadcast(new Intent("CANCEL_MUSIC_NOTIFICATION"));
    }

    /**
     * Stops and empties the queue, before another one is loaded.
     */
    public void reset() {
        // Sends no broadcast, and keeps the context and the playlist name.
        this.mediaPlayer.reset();
        this.ready = false;
        this.active = false;
        this.songs = new ArrayList<MusicSong>();
        this.currentIndex = 0;
    }

    public void showNotification() {
        broadcast(new Intent("MUSIC_IS_PLAYING"));
    }

    public boolean isPlaying() {
        return this.ready && this.mediaPlayer.isPlaying();
    }

    public boolean isReady() {
        return this.ready;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setShuffle(boolean on) {
        this.shuffle = on;
    }

    public void toggleShuffle() {
        this.shuffle = !this.shuffle;
    }

    public boolean isShuffling() {
        return this.shuffle;
    }

    public void toggleRepeat() {
        this.repeat = !this.repeat;
    }

    public boolean isRepeating() {
        return this.repeat;
    }

    public List<MusicSong> getSongs() {
        return this.songs;
    }

    public int getCurrentIndex() {
        return this.currentIndex;
    }

    /**
     * Plays the song at this place in the queue.
     */
    public void setCurrentIndex(int index) {
        start(index, true);
    }

    /**
     * Goes to the next song (a random one when shuffling), playing it only if play is set; after
     * the last song it goes back to the first.
     */
    public void playNext(boolean play) {
        if (this.songs.isEmpty()) {
            return;
        }
        // Without shuffle the index wraps around: index 4 of 5 songs gives (4 + 1) % 5 = 0.
        int next = this.shuffle ? this.random.nextInt(this.songs.size()) : (this.currentIndex + 1) % this.songs.size();
        start(next, play);
    }

    public void playPrevious(boolean play) {
        if (this.songs.isEmpty()) {
            return;
        }
        // Adding the size keeps the value non-negative: index 0 of 5 songs gives (0 + 5 - 1) % 5 =
        // 4.
        start((this.currentIndex + this.songs.size() - 1) % this.songs.size(), play);
    }

    public int getDuration() {
        return this.ready ? this.mediaPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return this.ready ? this.mediaPlayer.getCurrentPosition() : 0;
    }

    public String getArtistName() {
        return current() == null ? "" : current().artist;
    }

    public String getSongName() {
        return current() == null ? "" : current().title;
    }

    public long getAlbumId() {
        return current() == null ? -1 : current().albumId;
    }

    public String getPlaylistName() {
        return this.playlistName;
    }

    public void setPlaylistName(String name) {
        this.playlistName = name;
    }

    /**
     * At the end of a song the next one plays; at the end of the queue it stops unless repeating.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only the last song, with shuffle and repeat both off, stops. With repeat on, playNext
        // wraps to the first song. With shuffle on, playback never stops here.
        if (!this.shuffle && !this.repeat && this.currentIndex == this.songs.size() - 1) {
            stopPlayback();
        } else {
            playNext(true);
        }
    }

    private MusicSong current() {
        // An index past the end gives null, so with an empty queue the getters return "" and -1.
        return this.currentIndex < this.songs.size() ? this.songs.get(this.currentIndex) : null;
    }

    /**
     * Prepares the song at index from its file, and starts it if play is set.
     */
    private void start(int index, boolean play) {
        // currentIndex moves even when the song then fails to prepare.
        this.currentIndex = index;
        this.ready = false;
        // MediaPlayer accepts a data source only in its idle state, which reset returns it to.
        this.mediaPlayer.reset();
        try {
            this.mediaPlayer.setDataSource(this.songs.get(index).path);
            this.mediaPlayer.prepare();
        } catch (IOException e) {
            Log.e(TAG, "Cannot play " + this.songs.get(index).title, e);
            // On failure ready stays false and no STARTUPDATE is sent.
            return;
        }
        this.ready = true;
        // With play false the song stays prepared but paused, and active is unchanged.
        if (play) {
            this.mediaPlayer.start();
            this.active = true;
            sendStatus("MUSIC_PLAYER_PLAY");
        }
        broadcast(new Intent("STARTUPDATE"));
    }

    private void sendStatus(String status) {
        Intent intent = new Intent("MUSIC_SERVICES");
        intent.putExtra("EXTRA_MUSIC_SERVICES_PLAY_STATUS", status);
        broadcast(intent);
    }

    private void broadcast(Intent intent) {
        if (this.context != null) {
            this.context.sendBroadcast(intent);
        }
    }
}
