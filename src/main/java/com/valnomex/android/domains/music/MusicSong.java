/*
 * Plain record for one song read from the device's media store. The scan task fills it. The
 * adapter reads artist, title and duration, and the sync reads title, artist, album and genre.
 */
package com.valnomex.android.domains.music;

public final class MusicSong {
    String album;
    String artist;
    long albumId;
    long duration;
    long id;
    String title;
    String genre;
    String extra;
    String path;
    private String source;
    private int trackNumber;

    public MusicSong(long id2, String album2, String artist2, String path2, long duration2, String source2, String genre2, String title2, int trackNumber2, long albumId2) {
        this.id = id2;
        this.album = album2;
        this.artist = artist2;
        this.path = path2;
        this.duration = duration2;
        this.source = source2;
        this.genre = genre2;
        this.title = title2;
        this.trackNumber = trackNumber2;
        // extra is not a constructor argument and always starts empty.
        this.extra = "";
        this.albumId = albumId2;
    }
}
