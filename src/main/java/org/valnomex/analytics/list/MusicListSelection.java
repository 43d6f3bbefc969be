/*
 * Analytics record of a picked song row, holding the row position plus the song's id, title and
 * artist.
 */
package org.valnomex.analytics.list;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class MusicListSelection extends ListSelection {
    public String songId;
    public String songTitle;
    public String artist;

    public MusicListSelection(int position, String songId, String songTitle, String artist) {
        super(position);
        this.songId = songId;
        this.songTitle = songTitle;
        this.artist = artist;
    }
}
