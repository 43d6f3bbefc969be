/*
 * Analytics record of a picked TV episode row, holding the row position, show name, season and
 * episode, and air time.
 */
package org.valnomex.analytics.list;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class TvEpisodesListSelection extends ListSelection {
    public String showName;
    /**
     * Season and episode numbers are kept as strings, as the row gave them.
     */
    public String seasonNumber;
    public String episodeNumber;
    public Long airtime;

    public TvEpisodesListSelection(int position, String showName, String seasonNumber, String episodeNumber, Long airtime) {
        super(position);
        this.showName = showName;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.airtime = airtime;
    }
}
