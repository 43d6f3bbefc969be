/*
 * Analytics record of a picked game row, holding the row position, league, home and away teams,
 * and start time.
 */
package org.valnomex.analytics.list;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@JsonAutoDetect
public class SportsGamesListSelection extends ListSelection {
    public String league;
    public String homeTeam;
    public String awayTeam;
    /**
     * The start time is a boxed Long, so it may be null.
     */
    public Long startTime;

    public SportsGamesListSelection(int position, String league, String homeTeam, String awayTeam, Long startTime) {
        super(position);
        this.league = league;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.startTime = startTime;
    }
}
