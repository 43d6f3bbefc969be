/*
 * Analytics event describing the song now playing: its title, artist, album, genre and length,
 * plus the size of the library. Each value sits in a public field with a matching getter and
 * setter. The four-argument constructor fills the common details and leaves genre and length
 * unset, so callers set those afterward when they know them.
 */
package org.valnomex.analytics;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class MusicPlaying extends AbstractEvent {
    public String currentSong;
    public String currentArtist;
    public String currentGenre;
    public String currentAlbum;
    /**
     * Boxed so that an unknown length can stay null, which is what the four-argument constructor
     * leaves it as.
     */
    public Integer songLength;
    /**
     * Primitive, so it reads 0 rather than null when never set.
     */
    public int numSongsInLibrary;

    /**
     * No-argument constructor, which Jackson needs to build the object when reading JSON.
     */
    public MusicPlaying() {
    }

    public String getCurrentSong() {
        return this.currentSong;
    }

    public void setCurrentSong(String currentSong) {
        this.currentSong = currentSong;
    }

    public String getCurrentArtist() {
        return this.currentArtist;
    }

    public void setCurrentArtist(String currentArtist) {
        this.currentArtist = currentArtist;
    }

    public int getNumSongsInLibrary() {
        return this.numSongsInLibrary;
    }

    public void setNumSongsInLibrary(int numSongsInLibrary) {
        this.numSongsInLibrary = numSongsInLibrary;
    }

    public String getCurrentGenre() {
        return this.currentGenre;
    }

    public void setCurrentGenre(String currentGenre) {
        this.currentGenre = currentGenre;
    }

    public String getCurrentAlbum() {
        return this.currentAlbum;
    }

    public void setCurrentAlbum(String currentAlbum) {
        this.currentAlbum = currentAlbum;
    }

    public Integer getSongLength() {
        return this.songLength;
    }

    public void setSongLength(Integer songLength) {
        this.songLength = songLength;
    }

    /**
     * Genre and length are set to null explicitly, and callers add them afterward through
     * setCurrentGenre and setSongLength.
     */
    public MusicPlaying(String currentSong, String currentArtist, String currentAlbum, int numSongsInLibrary) {
        this.currentSong = currentSong;
        this.currentArtist = currentArtist;
        this.currentGenre = null;
        this.currentAlbum = currentAlbum;
        this.songLength = null;
        this.numSongsInLibrary = numSongsInLibrary;
    }
}
